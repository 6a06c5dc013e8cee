/*
 * Builds Android Dialogs from layout resources with no title bar and full-width windows. One
 * helper configures an existing dialog and another builds a new one on a Context. The two alert
 * methods inflate confirm or OK-only layouts, fill in the texts and buttons, and report the button
 * clicks through CallbackDialogStyle2 after dismissing the dialog.
 */
package com.ixvolor.pcs.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ixvolor.pcs.R;

public class DialogUtils {


    /**
     * Builds and returns a new Dialog on context, so callers must use the returned instance.
     */
    public static Dialog initDialog(Dialog dialog, int res, Context context) {
        Dialog dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(res);
        dialog1.setCanceledOnTouchOutside(true);
        dialog1.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog1;
    }

    public static Dialog initDialog(Dialog dialog, int res) {
        // requestWindowFeature has to run before setContentView, because Android rejects window
        // features requested after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(res);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * Tapping outside does not close the dialog, but the back key can still cancel it, and then
     * neither callback runs. callBack must be non-null here. Each text replaces the layout default
     * only when AppUtils.validateString accepts it.
     */
    public static void showAlertDialog(Context context, boolean isHasTitle, String title, String content, String buttonYes, String buttonNo, CallbackDialogStyle2 callBack) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm_cancel_yes);
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own background shape show instead of
        // the default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleHeader = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txtTitleContent = (TextView) dialog.findViewById(R.id.txt_message);
        txtTitleContent.setMovementMethod(new ScrollingMovementMethod());
        Button txtButtonYes = (Button) dialog.findViewById(R.id.btn_yes);
        Button txtButtonNo = (Button) dialog.findViewById(R.id.btn_cancel);
        //	set data
        if (isHasTitle) txtTitleHeader.setVisibility(View.VISIBLE);
        else txtTitleHeader.setVisibility(View.GONE);
        if (AppUtils.validateString(title)) txtTitleHeader.setText(title);
        if (AppUtils.validateString(content)) txtTitleContent.setText(content);
        if (AppUtils.validateString(buttonYes)) txtButtonYes.setText(buttonYes);
        if (AppUtils.validateString(buttonNo)) txtButtonNo.setText(buttonNo);
        txtButtonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog is dismissed before the callback runs, so a callback that opens
                // another dialog does not stack it on this one.
                dialog.dismiss();
                callBack.onCancel();
            }
        });
        txtButtonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                callBack.onConfirm();

            }
        });
        dialog.show();
    }

    /**
     * Single-button variant; callBack may be null, and onCancel is never called from here.
     */
    public static void showAlertDialogOKOnly(Context context, boolean isHasTitle, String title, String content, String buttonOK, final CallbackDialogStyle2 callBack) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_alert);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView txtTitleHeader = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txtTitleContent = (TextView) dialog.findViewById(R.id.txt_message);
        txtTitleContent.setMovementMethod(new ScrollingMovementMethod());
        Button txtButtonOK = (Button) dialog.findViewById(R.id.btn_ok);

        //	set data
        if (isHasTitle) txtTitleHeader.setVisibility(View.VISIBLE);
        else txtTitleHeader.setVisibility(View.GONE);
        if (AppUtils.validateString(title)) txtTitleHeader.setText(title);
        if (AppUtils.validateString(content)) txtTitleContent.setText(content);
        if (AppUtils.validateString(buttonOK)) txtButtonOK.setText(buttonOK);
        txtButtonOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (callBack != null) callBack.onConfirm();
            }
        });
        dialog.show();
    }

    public interface CallbackDialogRingNumber {
        void onCancel();

        void onConfirm(String txt);
    }

    /**
     * onCancel is fired only by showAlertDialog's cancel button; onConfirm is fired by either
     * alert's confirm or OK button.
     */
    public interface CallbackDialogStyle2 {
        void onCancel();

        void onConfirm();
    }
}
