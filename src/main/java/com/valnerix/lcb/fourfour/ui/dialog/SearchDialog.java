/*
 * Dialog that shows a spinner for two seconds, then replaces it with a not-found text and closes
 * itself 1.5 seconds later. It runs no search itself; each step is a timed message on handler.
 */
package com.valnerix.lcb.fourfour.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xmnews.lcb.fourfour.R;

public class SearchDialog extends Dialog {

    ProgressBar progressBar;
    TextView searchText;

    public SearchDialog(@NonNull Context context) {
        super(context,R.style.MyDialogStyle);
        setContentView(R.layout.dialog_search);
        progressBar = findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.VISIBLE);
        searchText = findViewById(R.id.search_ing);
        // handler is a field initializer, so it is already set when the constructor runs this
        // line. Message 1 arrives after 2000 ms.
        handler.sendEmptyMessageDelayed(1, 2000);
    }

    // 1: show the "nothing found" text after the spinner; 2: close the dialog shortly after
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Clears any further queued copies of the same message, so the step runs once.
                    handler.removeMessages(1);
                    progressBar.setVisibility(View.GONE);
                    searchText.setText("没搜到...");
                    // Chains the next step: message 2 closes the dialog 1500 ms later.
                    handler.sendEmptyMessageDelayed(2, 1500);
                    break;
                case 2:
                    handler.removeMessages(2);
                    dismiss();
                    break;
            }
        }
    };
}
