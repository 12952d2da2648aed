package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.FragmentUtils;

import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.FishFragment;
import flc.ast.fragment.GuessFragment;
import flc.ast.fragment.JokeFragment;
import flc.ast.fragment.PianoFragment;

import java.util.Arrays;
import java.util.List;

import shushuo.gangqin.qwe.R;

/**
 * The launcher: four tabs under one container, each showing its page (piano, wooden fish, riddles,
 * jokes) and hiding the others, so a page keeps its state while another is shown.
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    private List<Fragment> mFragments = Arrays.asList(
            new PianoFragment(), new FishFragment(), new GuessFragment(), new JokeFragment());

    @Override
    protected int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        // A recreated screen gets its pages back from the fragment manager, in the order added.
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getFragments().isEmpty()) FragmentUtils.add(fm, mFragments, R.id.flContainer, 0);
        else mFragments = fm.getFragments();
        for (int i = 0; i < mDataBinding.llTabs.getChildCount(); i++) {
            mDataBinding.llTabs.getChildAt(i).setOnClickListener(this);
        }
        selectTab(0);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void onClickCallback(View v) {
        int index = mDataBinding.llTabs.indexOfChild(v);
        if (index >= 0) selectTab(index);
    }

    private void selectTab(int index) {
        FragmentUtils.showHide(index, mFragments);
        for (int i = 0; i < mDataBinding.llTabs.getChildCount(); i++) {
            mDataBinding.llTabs.getChildAt(i).setSelected(i == index);
        }
    }
}
