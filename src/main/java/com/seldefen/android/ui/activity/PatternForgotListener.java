/*
 * Runs when the gesture-lock view reports that too many drawn patterns failed to match. It clears
 * the status text and shows a dialog from R.layout.dig whose btn2 is wired to
 * ForgotDialogConfirmListener.
 */
package com.seldefen.android.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;

import com.syd.oden.gesturelock.view.listener.GestureUnmatchedExceedListener;
import com.seldefen.android.R;

class PatternForgotListener implements GestureUnmatchedExceedListener {
    final PatternLockSetActivity activity;

    PatternForgotListener(PatternLockSetActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUnmatchedExceedBoundary() {
        activity.stateText.setText("");
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View helpView = View.inflate(activity, R.layout.dig, null);
        Button loginButton = (Button) helpView.findViewById(R.id.btn2);
        AlertDialog dialog = builder.create();
        dialog.setView(helpView);
        // Not cancelable, so back presses and outside taps cannot dismiss it; btn2's listener
        // dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        loginButton.setOnClickListener(new ForgotDialogConfirmListener(this, dialog));
    }
}
