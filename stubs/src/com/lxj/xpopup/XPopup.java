// Stand-in for XPopup's entry point: a Builder that collects popup options and applies them to
// a custom attach popup or to a list popup attached to a view.
package com.lxj.xpopup;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.AttachPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class XPopup {

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean hasShadowBg = true;
        private boolean dismissOnTouchOutside = true;
        private boolean isTouchThrough;
        private boolean isDestroyOnDismiss;
        private boolean isCenterHorizontal;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            atView = view;
            return this;
        }

        public Builder hasShadowBg(boolean value) {
            hasShadowBg = value;
            return this;
        }

        public Builder dismissOnTouchOutside(boolean value) {
            dismissOnTouchOutside = value;
            return this;
        }

        public Builder isTouchThrough(boolean value) {
            isTouchThrough = value;
            return this;
        }

        public Builder isDestroyOnDismiss(boolean value) {
            isDestroyOnDismiss = value;
            return this;
        }

        public Builder isCenterHorizontal(boolean value) {
            isCenterHorizontal = value;
            return this;
        }

        public AttachPopupView asCustom(AttachPopupView popup) {
            popup.atView = atView;
            popup.hasShadowBg = hasShadowBg;
            popup.dismissOnTouchOutside = dismissOnTouchOutside;
            popup.isTouchThrough = isTouchThrough;
            popup.isDestroyOnDismiss = isDestroyOnDismiss;
            popup.isCenterHorizontal = isCenterHorizontal;
            return popup;
        }

        /** A list of rows (with an icon each when iconIds is given); a tap dismisses and reports. */
        public AttachPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return asCustom(new AttachPopupView(context) {
                @Override
                public void onCreate() {
                    // The list is plain TextView rows in a vertical LinearLayout on white, unlike
                    // XPopup, whose attach list shows its rows through a RecyclerView.
                    LinearLayout list = new LinearLayout(getContext());
                    list.setOrientation(LinearLayout.VERTICAL);
                    list.setBackgroundColor(Color.WHITE);
                    int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                            getResources().getDisplayMetrics());
                    for (int i = 0; i < data.length; i++) {
                        final int position = i;
                        TextView row = new TextView(getContext());
                        row.setText(data[i]);
                        row.setTextColor(Color.DKGRAY);
                        row.setGravity(Gravity.CENTER_VERTICAL);
                        row.setPadding(pad * 2, pad, pad * 2, pad);
                        if (iconIds != null && i < iconIds.length) {
                            row.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
                            row.setCompoundDrawablePadding(pad);
                        }
                        row.setOnClickListener(v -> {
                            dismiss();
                            if (listener != null) {
                                listener.onSelect(position, data[position]);
                            }
                        });
                        list.addView(row);
                    }
                    addView(list);
                }
            });
        }
    }
}
