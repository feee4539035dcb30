/*
 * Worker-thread task that fetches the user's personal detail for sharing. It posts ShareRunnable
 * with whatever comes back, null included, so the UI thread chooses between sharing and an error
 * toast.
 */
package com.seldefen.android.ui.finance;

import com.seldefen.android.api.request.NicknameInfo;
import com.seldefen.android.api.request.PersonalDetailResult;
import com.seldefen.android.ui.activity.MainActivity;

class ShareLoadRunnable implements Runnable {
    final PersonalFragment owner;
    final NicknameInfo request;
    final String shareType;

    ShareLoadRunnable(PersonalFragment personalFragment, NicknameInfo nicknameInfo, String string) {
        owner = personalFragment;
        request = nicknameInfo;
        shareType = string;
    }

    @Override
    public void run() {
        // This cast requires the host activity to be a MainActivity.
        PersonalDetailResult response = ((MainActivity) owner.getActivity()).apiClient.fetchPersonalDetail(request);
        owner.getActivity().runOnUiThread(new ShareRunnable(this,response));
    }
}
