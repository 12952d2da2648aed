/*
 * Every control on the page writes its choice to SPUtils the moment it changes, so there is no
 * save step and leaving the page keeps everything. initView restores the touch interval and shake
 * flag, then wires the label, fish and tone grids and the two tab switches; initData fills the
 * three lists and restores the attack mode. mAttackWay is shared state: the float switch sets it
 * to -1 or 0, the attack-way tabs set 0 to 2, and a tap on the count text uses it to open the
 * times dialog (1), the countdown dialog (2) or nothing.
 */
package flc.ast.fragment.set;

import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.adapter.LabelAdapter;
import flc.ast.adapter.MusicToneAdapter;
import flc.ast.adapter.WoodenFishAdapter;
import flc.ast.audio.AudioPlayer;
import flc.ast.databinding.FragmentFishSetBinding;
import flc.ast.dialog.SetCountDownDialog;
import flc.ast.dialog.SetTimesDialog;
import flc.ast.manager.LabelManager;

import java.util.ArrayList;
import java.util.List;

import shushuo.gangqin.qwe.R;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.AssetUtil;

/**
 * Settings page for the wooden fish: labels, fish image, tone, touch interval, shake and attack
 * mode. Each choice is read from SPUtils under its own key ("label", "woodenFish", "musicTone",
 * "interval", "shake", "mode", "count", "count_down_time") when the page opens.
 */
public class FishSetFragment extends BaseNoModelFragment<FragmentFishSetBinding> {
    private LabelAdapter mLabelAdapter;
    private WoodenFishAdapter mWoodenFishAdapter;
    private MusicToneAdapter mMusicToneAdapter;
    /**
     * Seconds shown by the seek bar; the progress value is stored as-is under "interval", e.g.
     * progress 4 shows "4s" and saves 4.
     */
    public int mTouchInterval;
    private boolean mShakeMode;
    /**
     * -1 when the mode panel is switched off, otherwise the tsAttackWay tab: 0 shows
     * always_attack_tips, 1 a tap count, 2 a countdown in minutes.
     */
    private int mAttackWay;
    /**
     * Public handle to the count text view, set in initView.
     */
    public TextView mTvCount;

    @Override
    public void initView() {
        // Defaults to 2 when nothing has been saved. The progress is set before the seek bar
        // listener is attached below, so restoring it does not write the value back.
        mTouchInterval = SPUtils.getInstance().getInt("interval", 2);
        mDataBinding.sbTouchInterval.setProgress(mTouchInterval);
        mDataBinding.tvSeekBar.setText(mTouchInterval + "s");
        mTvCount = mDataBinding.tvCount;

        mLabelAdapter = new LabelAdapter();
        mDataBinding.rvLabel.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.rvLabel.setAdapter(mLabelAdapter);
        // Registering ivDelete makes taps on the delete icon arrive as child clicks;
        // onItemClickCallback separates them from plain item taps by view id.
        mLabelAdapter.addChildClickViewIds(R.id.ivDelete);
        mLabelAdapter.setOnItemChildClickListener(this);
        mLabelAdapter.setOnItemClickListener(this);

        mWoodenFishAdapter = new WoodenFishAdapter();
        // Five columns for the fish images; the tone grid below uses seven.
        mDataBinding.rvWoodenFishList.setLayoutManager(new GridLayoutManager(mContext, 5));
        mDataBinding.rvWoodenFishList.setAdapter(mWoodenFishAdapter);
        mWoodenFishAdapter.setOnItemClickListener(this);

        mMusicToneAdapter = new MusicToneAdapter();
        mDataBinding.rvMusicToneList.setLayoutManager(new GridLayoutManager(mContext, 7));
        mDataBinding.rvMusicToneList.setAdapter(mMusicToneAdapter);
        mMusicToneAdapter.setOnItemClickListener(this);

        mShakeMode = SPUtils.getInstance().getBoolean("shake", false);
        mDataBinding.ivShake.setSelected(mShakeMode);
        mDataBinding.ivAddLabel.setOnClickListener(this);
        mDataBinding.ivShake.setOnClickListener(this);

        // Turning the switch on resets mode to 0, and its tab and text, only when it was -1.
        // Turning it off sets -1, which getAttackMode reads as hidden.
        mDataBinding.tsFloatSwitch.setListener(position -> {
            mDataBinding.rlModel.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            if (position == 0) {
                if (mAttackWay == -1) {
                    mAttackWay = 0;
                    SPUtils.getInstance().put("mode", 0);
                    mDataBinding.tsAttackWay.setDefaultPosition(0);
                    mDataBinding.tvCount.setText(getString(R.string.always_attack_tips));
                }
            } else {
                mAttackWay = -1;
                SPUtils.getInstance().put("mode", mAttackWay);
            }
        });
        // Each tab saves its mode and shows the stored setting for it: a saved count of 10 shows
        // 10 followed by time_text_1, while a missing key (-1) clears the text and shows a hint
        // asking for a value.
        mDataBinding.tsAttackWay.setListener(position -> {
            mAttackWay = position;
            if (position == 0) {
                mDataBinding.tvCount.setText(getString(R.string.always_attack_tips));
                SPUtils.getInstance().put("mode", 0);
            } else if (position == 1) {
                int count = SPUtils.getInstance().getInt("count", -1);
                if (count == -1) {
                    mDataBinding.tvCount.setText("");
                    mDataBinding.tvCount.setHint(R.string.please_input_count_tips);
                } else {
                    mDataBinding.tvCount.setText(count + getString(R.string.time_text_1));
                }
                SPUtils.getInstance().put("mode", 1);
            } else if (position == 2) {
                int countDownTime = SPUtils.getInstance().getInt("count_down_time", -1);
                if (countDownTime == -1) {
                    mDataBinding.tvCount.setText("");
                    mDataBinding.tvCount.setHint(R.string.please_set_count_time_tips);
                } else {
                    mDataBinding.tvCount.setText(countDownTime + getString(R.string.minute_text));
                }
                SPUtils.getInstance().put("mode", 2);
            }
        });
        // fromUser is not checked, so every progress change after this point, including drags
        // still in progress, is saved immediately.
        mDataBinding.sbTouchInterval.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mDataBinding.tvSeekBar.setText(progress + "s");
                mTouchInterval = progress;
                SPUtils.getInstance().put("interval", mTouchInterval);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Tapping the count text opens the dialog that matches the current mode; see
        // onClickCallback.
        mDataBinding.tvCount.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getLabelData();
        getWoodenFishData();
        getMusicToneData();
        getAttackMode();
    }

    private void getAttackMode() {
        // Reads the saved mode, with -1 meaning off, and hides the mode panel in that case.
        // Otherwise it selects the saved tab and shows its text the same way the tab listener
        // does, without writing the mode back.
        mAttackWay = SPUtils.getInstance().getInt("mode", -1);
        mDataBinding.rlModel.setVisibility(mAttackWay == -1 ? View.GONE : View.VISIBLE);
        if (mAttackWay == -1) {
            // The switch position is set through post, so it is applied on a later pass of the UI
            // thread's queue rather than during this call.
            mDataBinding.tsFloatSwitch.post(() -> {
                mDataBinding.tsFloatSwitch.setDefaultPosition(1);
            });
        } else {
            mDataBinding.tsFloatSwitch.post(() -> {
                mDataBinding.tsFloatSwitch.setDefaultPosition(0);
            });
            if (mAttackWay == 0) {
                mDataBinding.tsAttackWay.setDefaultPosition(0);
                mDataBinding.tvCount.setText(getString(R.string.always_attack_tips));
            } else if (mAttackWay == 1) {
                mDataBinding.tsAttackWay.setDefaultPosition(1);
                int count = SPUtils.getInstance().getInt("count", -1);
                if (count == -1) {
                    mDataBinding.tvCount.setText("");
                    mDataBinding.tvCount.setHint(R.string.please_input_count_tips);
                } else {
                    mDataBinding.tvCount.setText(count + getString(R.string.time_text_1));
                }
            } else if (mAttackWay == 2) {
                mDataBinding.tsAttackWay.setDefaultPosition(2);
                int countDownTime = SPUtils.getInstance().getInt("count_down_time", -1);
                if (countDownTime == -1) {
                    mDataBinding.tvCount.setText("");
                    mDataBinding.tvCount.setHint(R.string.please_set_count_time_tips);
                } else {
                    mDataBinding.tvCount.setText(countDownTime + getString(R.string.minute_text));
                }
            }
        }
    }

    private void getLabelData() {
        // The "data" flag is true only until the first run seeds LabelManager from def_float_arr;
        // it is cleared before seeding, so seeding is attempted once.
        boolean isInit = SPUtils.getInstance().getBoolean("data", true);
        if (isInit) {
            SPUtils.getInstance().put("data", false);
            String[] floatArr = getResources().getStringArray(R.array.def_float_arr);
            for (String floatContent : floatArr) {
                LabelManager.getInstance().add(floatContent);
            }
            List<String> list = LabelManager.getInstance().getCollectList();
            // When no label has been saved, the second label is preselected. This branch needs
            // def_float_arr to leave at least two labels, while the else branch falls back to an
            // empty selection when there are fewer than two.
            String label = SPUtils.getInstance().getString("label", list.get(1));
            mLabelAdapter.selectedLabel = label;
            mLabelAdapter.setList(list);
        } else {
            List<String> list = LabelManager.getInstance().getCollectList();
            String label = SPUtils.getInstance().getString("label", list.size() > 1 ? list.get(1) : "");
            mLabelAdapter.selectedLabel = label;
            mLabelAdapter.setList(list);
        }
    }

    private void getWoodenFishData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.wf1);
        list.add(R.drawable.wf4);
        list.add(R.drawable.wf5);
        list.add(R.drawable.ef6);
        list.add(R.drawable.wf2);
        list.add(R.drawable.ef9);
        list.add(R.drawable.ef8);
        list.add(R.drawable.ef7);
        list.add(R.drawable.wf3);
        // The saved value is an index into this list, not a drawable id, so changing the order or
        // length of the list changes which image a stored index picks. It defaults to the first
        // entry.
        int woodenFishIndex = SPUtils.getInstance().getInt("woodenFish", 0);
        mWoodenFishAdapter.selectedPosition = woodenFishIndex;
        mWoodenFishAdapter.setList(list);
    }

    private void getMusicToneData() {
        // Tones are the asset paths under woodenFish; as with the fish images, the saved musicTone
        // value is a position in this list. If the folder yields no paths, the adapter is left
        // unfilled.
        List<String> list = AssetUtil.getFilePaths(mContext, "woodenFish");
        if (!CollectionUtils.isEmpty(list)) {
            int musicToneIndex = SPUtils.getInstance().getInt("musicTone", 0);
            mMusicToneAdapter.selectedPosition = musicToneIndex;
            mMusicToneAdapter.setList(list);
        }
    }

    @Override
    public void onClickCallback(View view) {
        int i = view.getId();
        if (i == R.id.ivAddLabel) {
            // Labels are trimmed and must be non-empty and not already in LabelManager. After
            // adding, getLabelData reloads the whole list and reapplies the saved selection.
            String floatContent = mDataBinding.etInputFloat.getText().toString().trim();
            if (!TextUtils.isEmpty(floatContent)) {
                if (LabelManager.getInstance().isCollect(floatContent)) {
                    ToastUtils.showShort(R.string.exist_no_again_add_tips);
                } else {
                    LabelManager.getInstance().add(floatContent);
                    getLabelData();
                }
            } else {
                ToastUtils.showShort(R.string.please_input_float_content_tips);
            }
        } else if (i == R.id.ivShake) {
            // Toggles the flag and the view's selected state together, then saves the flag under
            // "shake".
            if (mShakeMode) {
                mShakeMode = false;
                mDataBinding.ivShake.setSelected(false);
            } else {
                mShakeMode = true;
                mDataBinding.ivShake.setSelected(true);
            }
            SPUtils.getInstance().put("shake", mShakeMode);
        } else if (i == R.id.tvCount) {
            // In mode 0 or -1, tapping the count text does nothing.
            if (mAttackWay == 1) {
                showSetTimesDialog();
            } else if (mAttackWay == 2) {
                showSetCountDownDialog();
            }
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter instanceof LabelAdapter) {
            if (view.getId() == R.id.ivDelete) {
                // Deleting the selected label moves the selection to the first label that stays,
                // or to none when it was the last. getItem(position) is read several times below,
                // so removal from the adapter must come last.
                if (mLabelAdapter.getItem(position).equals(SPUtils.getInstance().getString("label", ""))) {
                    // Example: with three labels, deleting the selected one at position 0 moves
                    // the selection to the label at position 1; deleting it at position 2 moves
                    // the selection to the label at position 0.
                    String first = mLabelAdapter.getData().size() > 1 ? mLabelAdapter.getItem(position == 0 ? 1 : 0) : "";
                    SPUtils.getInstance().put("label", first);
                    mLabelAdapter.selectedLabel = first;
                    mLabelAdapter.notifyDataSetChanged();
                }
                // The adapter entry is removed even when LabelManager does not hold it.
                if (LabelManager.getInstance().isCollect(mLabelAdapter.getItem(position))) {
                    LabelManager.getInstance().del(mLabelAdapter.getItem(position));
                }
                mLabelAdapter.remove(mLabelAdapter.getItem(position));
            } else {
                // Selecting a label marks it in the adapter and saves its text, not its position,
                // so the selection survives reordering of the list.
                mLabelAdapter.selectedLabel = mLabelAdapter.getItem(position);
                mLabelAdapter.notifyDataSetChanged();
                SPUtils.getInstance().put("label", mLabelAdapter.getItem(position));
            }
        } else if (adapter instanceof WoodenFishAdapter) {
            // Fish and tone taps save the position rather than the item.
            mWoodenFishAdapter.selectedPosition = position;
            mWoodenFishAdapter.notifyDataSetChanged();
            SPUtils.getInstance().put("woodenFish", position);
        } else if (adapter instanceof MusicToneAdapter) {
            mMusicToneAdapter.selectedPosition = position;
            mMusicToneAdapter.notifyDataSetChanged();
            SPUtils.getInstance().put("musicTone", position);
            // Plays the chosen tone at once as a preview, using the asset path from the list.
            AudioPlayer.getInstance().play(mContext, mMusicToneAdapter.getItem(position));
        }
    }

    @Override
    public int onCreate() {
        return R.layout.fragment_fish_set;
    }

    private void showSetTimesDialog() {
        SetTimesDialog setTimesDialog = new SetTimesDialog(mContext);
        setTimesDialog.setListener(new SetTimesDialog.SetTimesListener() {
            @Override
            public void onConfirmCall(String name) {
                // parseInt expects the dialog to hand back a digit string; any other text throws
                // NumberFormatException here. A result of "30" saves 30 under "count" and shows 30
                // followed by time_text_1.
                int count = Integer.parseInt(name);
                SPUtils.getInstance().put("count", count);
                mDataBinding.tvCount.setText(count + getString(R.string.time_text_1));
            }
        });
        setTimesDialog.show();
    }

    private void showSetCountDownDialog() {
        SetCountDownDialog setTimesDialog = new SetCountDownDialog(mContext);
        setTimesDialog.setmListener(new SetCountDownDialog.SetCountDownListener() {
            @Override
            public void onConfirmCall(int min) {
                // The minutes are saved exactly as the dialog returns them, e.g. 5 shows 5
                // followed by minute_text.
                SPUtils.getInstance().put("count_down_time", min);
                mDataBinding.tvCount.setText(min + getString(R.string.minute_text));
            }
        });
        setTimesDialog.show();
    }
}
