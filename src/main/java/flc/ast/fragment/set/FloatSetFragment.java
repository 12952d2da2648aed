/*
 * Lets the user tune four values with seek bars, each kept in SPUtils under its own key
 * ("allFloat", "bgFloat", "font", "icon") with 100 as the default. initView restores every bar and
 * its percent label from storage, and onProgressChanged then writes each new progress back and
 * refreshes the matching label. Storage therefore holds the raw progress, while the labels show a
 * rescaled percentage.
 */
package flc.ast.fragment.set;

import android.widget.SeekBar;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;

import flc.ast.databinding.FragmentFloatSetBinding;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseNoModelFragment;

public class FloatSetFragment extends BaseNoModelFragment<FragmentFloatSetBinding> implements SeekBar.OnSeekBarChangeListener {

    @Override
    public void initView() {
        // Listeners are attached before the stored progress is applied, so restoring a bar may
        // itself call onProgressChanged, which writes the same value back and sets the same label.
        mDataBinding.sbAll.setOnSeekBarChangeListener(this);
        mDataBinding.sbBg.setOnSeekBarChangeListener(this);
        mDataBinding.sbFloat.setOnSeekBarChangeListener(this);
        mDataBinding.sbIcon.setOnSeekBarChangeListener(this);

        int allFloat = SPUtils.getInstance().getInt("allFloat", 100);
        mDataBinding.sbAll.setProgress(allFloat);
        setPercent(allFloat, mDataBinding.tvAll);
        int bgFloat = SPUtils.getInstance().getInt("bgFloat", 100);
        mDataBinding.sbBg.setProgress(bgFloat);
        setPercent(bgFloat, mDataBinding.tvBg);
        int font = SPUtils.getInstance().getInt("font", 100);
        mDataBinding.sbFloat.setProgress(font);
        setPercent(font, mDataBinding.tvFloat);
        int icon = SPUtils.getInstance().getInt("icon", 100);
        mDataBinding.sbIcon.setProgress(icon);
        setPercent(icon, mDataBinding.tvIcon);
    }

    @Override
    public void initData() {

    }

    @Override
    public int onCreate() {
        return R.layout.fragment_float_set;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Maps progress 60..100 onto 0..100%: 80 gives (20 / 40.0) * 100 = 50, shown as "50%".
        // fromUser is not checked, so programmatic changes are saved too.
        double progressPercent = (progress - 60) / 40.0 * 100;
        switch (seekBar.getId()) {
            case R.id.sbAll:
                mDataBinding.tvAll.setText(Math.round(progressPercent) + "%");
                SPUtils.getInstance().put("allFloat", progress);
                break;
            case R.id.sbBg:
                mDataBinding.tvBg.setText(Math.round(progressPercent) + "%");
                SPUtils.getInstance().put("bgFloat", progress);
                break;
            case R.id.sbFloat:
                mDataBinding.tvFloat.setText(Math.round(progressPercent) + "%");
                SPUtils.getInstance().put("font", progress);
                break;
            case R.id.sbIcon:
                mDataBinding.tvIcon.setText(Math.round(progressPercent) + "%");
                SPUtils.getInstance().put("icon", progress);
                break;
        }
    }

    public void setPercent(int progress, TextView textView) {
        // Uses the same rescaling as onProgressChanged, so a restored bar shows the label it had
        // when saved: 100 shows "100%".
        double progressPercent = (progress - 60) / 40.0 * 100;
        textView.setText(Math.round(progressPercent) + "%");
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
