/*
 * Stand-in for the stark library's general two-button dialog (with an event slot), made by its
 * Builder: optional title, content, left and right buttons. A button click closes the dialog, then
 * runs that button's listener. Without texts the buttons read Cancel and OK.
 */
package stark.common.basic.base;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.api.R;

public class GeneralEvtDialog extends BaseEventDialog<ViewDataBinding> {

    private final Builder mBuilder;

    private GeneralEvtDialog(Builder builder) {
        super(builder.activity);
        mBuilder = builder;
        mShowEventContainer = builder.showEventContainer;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.stk_dialog_general_evt;
    }

    @Override
    View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(getContentLayoutId(), parent, false);
    }

    @Override
    protected void initContentView(View view) {
        TextView tvTitle = view.findViewById(R.id.stkTvTitle);
        tvTitle.setText(mBuilder.title);
        tvTitle.setVisibility(mBuilder.title == null ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.stkTvContent)).setText(mBuilder.content);
        bindButton(view.findViewById(R.id.stkTvLeft), mBuilder.leftBtnText, null, mBuilder.leftBtnListener);
        bindButton(view.findViewById(R.id.stkTvRight), mBuilder.rightBtnText, mBuilder.rightBtnTextColor,
                mBuilder.rightBtnListener);
    }

    private void bindButton(TextView button, String text, Integer color, View.OnClickListener listener) {
        if (text != null) {
            button.setText(text);
        }
        if (color != null) {
            button.setTextColor(color);
        }
        button.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        });
    }

    public static class Builder {
        private final Activity activity;
        private String title;
        private String content;
        private boolean showEventContainer = true;
        private String leftBtnText;
        private View.OnClickListener leftBtnListener;
        private String rightBtnText;
        private Integer rightBtnTextColor;
        private View.OnClickListener rightBtnListener;

        public Builder(@NonNull Activity activity) {
            this.activity = activity;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder showEventContainer(boolean show) {
            this.showEventContainer = show;
            return this;
        }

        public Builder leftBtnText(String text) {
            this.leftBtnText = text;
            return this;
        }

        public Builder leftBtnListener(View.OnClickListener listener) {
            this.leftBtnListener = listener;
            return this;
        }

        public Builder rightBtnText(String text) {
            this.rightBtnText = text;
            return this;
        }

        public Builder rightBtnTextColor(int color) {
            this.rightBtnTextColor = color;
            return this;
        }

        public Builder rightBtnListener(View.OnClickListener listener) {
            this.rightBtnListener = listener;
            return this;
        }

        public GeneralEvtDialog build() {
            return new GeneralEvtDialog(this);
        }
    }
}
