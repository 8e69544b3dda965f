/*
 * Dialog with two radio buttons that picks a gender. cancel sets it to 男 and submit to 女, and
 * either one then closes the dialog. getGender returns the choice, which stays 男 if the dialog is
 * closed another way.
 */
package com.valnerix.lcb.fourfour.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xmnews.lcb.fourfour.R;

public class DialogGender extends Dialog {
    @BindView(R.id.cancel)
    RadioButton cancel;
    @BindView(R.id.submit)
    RadioButton submit;
    private Context context;
    private String gender = "男";

    public DialogGender(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
        // The content view must be set before ButterKnife.bind(this), because binding looks up the
        // required views in this layout and fails if they are missing.
        setContentView(R.layout.dialog_delete);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.cancel, R.id.submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                gender = "男";
                dismiss();
                break;
            case R.id.submit:
                gender = "女";
                dismiss();
                break;
        }
    }


    public String getGender() {
        return gender;
    }
}
