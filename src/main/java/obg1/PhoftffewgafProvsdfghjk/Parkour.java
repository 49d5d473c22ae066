/*
 * Hosts the game as an Android activity that starts on LoadingScreen and puts a confirmation
 * dialog in front of the back-key exit. Pressing back pauses the activity, stops the render
 * thread, saves settings and stops the background sound before asking. Confirming dismisses the
 * dialog and finishes the activity; declining or cancelling calls onResume to restart the game.
 */
package obg1.PhoftffewgafProvsdfghjk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.AndroidGame;

public class Parkour extends AndroidGame {
    /**
     * Kept in a field so that the positive button and back() can dismiss the dialog built in
     * keyBackHandle.
     */
    private Dialog dialog;

    private void back() {
        if (dialog != null) {
            dialog.dismiss();
        }
        finish();
    }

    public void submitHightScore(long hightScore, String name) {
    }

    @Override
    public Screen getStartScreen() {
        return new LoadingScreen(this);
    }

    /**
     * onKeyDown calls onPause before this, and both ways of declining call onResume to undo that
     * pause.
     */
    public void keyBackHandle() {
        stopRenderThread();
        Settings.save(getFileIO());
        Assets.soundBackground.stop();
        String exitMessage = getResources().getString(R.string.message_exit);
        String okText = getResources().getString(R.string.message_ok);
        String noText = getResources().getString(R.string.message_no);
        dialog = new AlertDialog.Builder(
                this)
                .setTitle(exitMessage)
                .setPositiveButton(okText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialogInterface, int which) {
                                dialog.dismiss();
                                back();
                            }
                        })
                .setNegativeButton(noText,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(
                                    DialogInterface dialogInterface, int which) {
                                dialogInterface.dismiss();
                                onResume();
                            }
                        })
                .setOnCancelListener(
                        new DialogInterface.OnCancelListener() {
                            @Override
                            public void onCancel(DialogInterface dialogInterface) {
                                // The back key or a touch outside the dialog declines too.
                                onResume();
                            }
                        }).create();
        dialog.show();

    }

    /**
     * Runs the base activity teardown first, then AndroidGame's cleanUp.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        super.cleanUp();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Returning true consumes the back key, so the default handling does not close the
        // activity before the dialog is answered; other keys go to AndroidGame.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onPause();
            keyBackHandle();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }

}
