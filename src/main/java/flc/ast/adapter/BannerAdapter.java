/*
 * Feeds joke entries into a banner view. Every page inflates the same joke layout and shows the
 * entry's content text.
 */
package flc.ast.adapter;

import android.widget.TextView;

import com.zhpan.bannerview.BaseBannerAdapter;
import com.zhpan.bannerview.BaseViewHolder;

import shushuo.gangqin.qwe.R;

import stark.common.apis.base.JokeBean;

public class BannerAdapter extends BaseBannerAdapter<JokeBean> {
    @Override
    public int getLayoutId(int viewType) {
        return R.layout.layout_joke_style;
    }

    /**
     * The base adapter's binding hook a looks up tvJoke in the holder and fills it from data.
     * position and pageSize are not used.
     */
    @Override
    public void a(BaseViewHolder holder, JokeBean data, int position, int pageSize) {
        TextView tvJoke = holder.findView(R.id.tvJoke);
        tvJoke.setText(data.getContent());
    }
}
