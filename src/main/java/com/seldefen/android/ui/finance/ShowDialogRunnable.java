/*
 * UI-thread step that shows the fragment's dialog, building it with the dialog_sm layout on first
 * use and caching it and its two buttons in the fragment. Each run re-enables the grid view, sets
 * requestState to 0, and installs new cancel and identify click listeners.
 */
package com.seldefen.android.ui.finance;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.seldefen.android.R;

class ShowDialogRunnable implements Runnable {
    final PersonalFragment owner;
    final AlertDialog.Builder builder;

    ShowDialogRunnable(PersonalFragment personalFragment, AlertDialog.Builder builder) {
        owner = personalFragment;
        this.builder = builder;
    }

    @Override
    public void run() {
        // Later runs reuse the cached dialog and buttons, so the builder creates only one dialog.
        if (owner.dialog == null) {
            owner.dialog = builder.create();
            View view = View.inflate(owner.getActivity(), R.layout.dialog_sm, null);
            owner.cancleButton = (Button) view.findViewById(R.id.btn1);
            owner.sureButton = (Button) view.findViewById(R.id.btn2);
            owner.dialog.setView(view);
        }
        owner.dialog.show();
        owner.gridView.setEnabled(true);
        owner.requestState = 0;
        owner.cancleButton.setOnClickListener(new DialogCancelListener(this));

        owner.sureButton.setOnClickListener(new DialogIdentifyListener(this));
    }
}
