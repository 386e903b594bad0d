/*
 * Builds and shows two custom AlertDialog popups: a complaint dialog with a title and a text
 * field, and a service start/stop chooser. Callers set the title, hint and listeners through the
 * constructors and setters, then call a show method. The dialog's buttons dismiss or cancel it and
 * invoke the OK or cancel listener. The dialog field holds the most recently shown dialog.
 * Wrappers such as dismiss, isShowing and setCancelable act on that field, so they need a show
 * call first or they throw NullPointerException.
 */
package com.velberix.yixiou.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velberix.yixiou.R;

@SuppressWarnings("ALL")
public class DialogTools {
    /**
     * Replaced on each show call, so a popup from an earlier call can no longer be reached through
     * this field.
     */
    AlertDialog dialog;
    String title_str;
    String content_str;
    String btn1_str;
    String btn2_str;
    /**
     * showComplaintDialog casts this to Activity, so that dialog needs an Activity context; the
     * service dialog accepts any Context.
     */
    Context context;
    /**
     * Text typed in the complaint field, copied here when OK is pressed; it stays null until then.
     */
    public String comPlaintCom;

    public DialogTools(Context context) {
        this.context = context;
        // Blank defaults give the complaint dialog an empty title and an empty hint unless
        // setTitle is called before showing it.
        title_str = "";
        content_str = "";
        btn1_str = "";
        btn2_str = "";
    }

    public DialogTools(Context context, String title, String content, String btn1, String btn2) {
        this.context = context;
        // content becomes the hint of the complaint text field, not a message body.
        title_str = title;
        content_str = content;
        btn1_str = btn1;
        btn2_str = btn2;
    }

    public String getComPlaintCom() {
        return comPlaintCom;
    }

    public void setComPlaintCom(String comPlaintCom) {
        this.comPlaintCom = comPlaintCom;
    }

    public void showComplaintDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View diaView = inflater.inflate(R.layout.complaint_dialog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        // Registered before show, so it fires when the user backs out or when the Cancel button
        // calls cancel(); dismiss() does not trigger it.
        dialog.setOnCancelListener(onCancelListener);
        dialog.setView(((Activity) context).getLayoutInflater().inflate(R.layout.complaint_dialog, null));
        dialog.show();
        // The content view is replaced only after show(), because the window's decor is created by
        // show(); the view passed to setView is never the one displayed.
        dialog.getWindow().setContentView(diaView);
        final EditText comPlainCom = diaView.findViewById(R.id.etAlertDialogMessage);
        TextView title = diaView
                .findViewById(R.id.tvAlertDialogTitle);
        title.setText(title_str);
        comPlainCom.setHint(content_str);
        TextView buttonOK = diaView.findViewById(R.id.btnAlertDialogPositive);
        TextView buttonCancel = diaView.findViewById(R.id.btnAlertDialogNegative);
        buttonOK.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The text is saved before the OK listener runs so the listener can read it with
                // getComPlaintCom; the OK listener must already be set, or this throws
                // NullPointerException.
                setComPlaintCom(comPlainCom.getText().toString());
                onButtonOkListener.onClick();

            }
        });
        buttonCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // When a cancel listener is set, the dialog stays open and only the listener runs,
                // so closing the dialog is up to that listener.
                if (onButtonCancelListener == null) {
                    // 如果没有自己设置监听就取消
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } else
                    onButtonCancelListener.onClick();
            }
        });
    }

    public void showServiceStateChange() {
        View view = LayoutInflater.from(context).inflate(R.layout.service_state_change, null);
        TextView startService = view.findViewById(R.id.tv_startService);
        TextView stopService = view.findViewById(R.id.tv_stopService);
        ImageView ivCancel = view.findViewById(R.id.im_dissmiss);
        startService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                // Uses the same OK listener as the complaint dialog, and it must be set before the
                // start option is tapped.
                onButtonOkListener.onClick();
            }
        });
        stopService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the complaint dialog, this path dismisses the dialog before calling a
                // custom listener, and dismiss skips the OnCancelListener that cancel would fire.
                if (onButtonCancelListener == null) {
                    // 如果没有自己设置监听就取消
                    if (dialog != null) {
                        dialog.cancel();
                    }
                } else {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    onButtonCancelListener.onClick();
                }
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog with dismiss, so neither the cancel listener nor the
                // OnCancelListener is called.
                dialog.dismiss();
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        dialog.setOnCancelListener(onCancelListener);
        dialog.show();
        // Set after show so the custom view replaces the default content that show builds.
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true); // 设置点击Dialog外部任意区域关闭Dialog
        // The cast relies on the FrameLayout params created when setContentView added the view to
        // its content parent; before that call, getLayoutParams would return null.
        FrameLayout.LayoutParams layout = (FrameLayout.LayoutParams) view
                .getLayoutParams();
        view.setLayoutParams(layout);
    }


    public void setTitle(String title) {
        title_str = title;
    }

    public void setTitle(int id) {
        // Resolves the string resource at call time; the title is only read when
        // showComplaintDialog builds its view, so it must be set before that call.
        title_str = context.getResources().getString(id);
    }

    String[] list_data = {};

    public void setListData(String[] data) {
        this.list_data = data;

    }


    public void setCanceledOnTouchOutside(boolean bool) {
        // Acts on the dialog that already exists; the service dialog resets this to true when
        // shown, so call it after showing.
        dialog.setCanceledOnTouchOutside(bool);
    }

    private AdapterView.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        onItemClickListener = l;
    }

    public void setCancelable(boolean bool) {
        dialog.setCancelable(bool);
    }

    public void cancel() {
        dialog.cancel();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        // Throws NullPointerException instead of returning false if neither show method has run
        // yet.
        return dialog.isShowing();
    }

    public void setBtnListener(TextView btn1, TextView btn2) {
    }

    private int style = 999;


    public void setStyle(int i) {
        style = i;
    }

    /**
     * Shared by the confirm actions of both dialogs; neither click handler checks it for null.
     */
    private OnButtonOkListener onButtonOkListener;

    public void setOnButtonOkListener(
            OnButtonOkListener onButtonOkListener) {
        this.onButtonOkListener = onButtonOkListener;

    }

    public interface OnButtonOkListener {
        void onClick();
    }

    /**
     * When this is null, the cancel actions cancel the dialog themselves.
     */
    private OnButtonCancelListener onButtonCancelListener;

    public void setOnButtonCancelListener(
            OnButtonCancelListener onButtonCancelListener) {
        this.onButtonCancelListener = onButtonCancelListener;
    }

    public interface OnButtonCancelListener {
        void onClick();
    }

    /**
     * Read only when a show method creates the dialog, so changing it afterwards does not affect a
     * dialog already shown.
     */
    private DialogInterface.OnCancelListener onCancelListener;

    public void setOnCancelListener(
            DialogInterface.OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }
}
