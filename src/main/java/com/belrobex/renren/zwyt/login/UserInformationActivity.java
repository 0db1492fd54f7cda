/*
 * Lets the user pick an avatar from a four-column grid and enter a nickname, then sends both to
 * the presenter's updateUserProfile. Tapping a grid item records its bean and position value.
 * setMyHeadView then marks as selected only the items whose position equals that value and hands
 * the list back to the adapter. Save shows a toast and sends nothing until an avatar has been
 * picked and the nickname field is non-empty.
 */
package com.belrobex.renren.zwyt.login;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.ActivityUserInformationBinding;
import com.belrobex.renren.zwyt.bean.CYLoginBean;
import com.belrobex.renren.zwyt.bean.HeadIteamBean;
import com.belrobex.renren.zwyt.bean.PostUpdateUserBean;
import com.belrobex.renren.zwyt.login.request.UserInformationContract;
import com.belrobex.renren.zwyt.login.request.UserInformationPresenter;

import java.util.ArrayList;
import java.util.List;

public class UserInformationActivity extends MVPViewBindingBaseActivity<ActivityUserInformationBinding, UserInformationPresenter>implements UserInformationContract.View{

    private boolean isPwdVisible = false;
    /**
     * Holds a HeadIteamBean position value, not a list index; setMyHeadView compares it against
     * each bean's getPosition().
     */
    private int headIndex = 0;
    private List<HeadIteamBean> myHeadList = new ArrayList<>();
    private HeadContentAdapter myAdapter;
    private HeadIteamBean selectBean;
    private int hostIndex;

    @Override
    protected UserInformationPresenter createPresenter() {
        // The activity serves as the context, the contract view and the hosting activity for the
        // presenter.
        return new UserInformationPresenter(this, this, this);
    }

    @Override
    protected ActivityUserInformationBinding bindView() {
        return ActivityUserInformationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        getContentView(UserInformationActivity.this).setFitsSystemWindows(false);

        mBinding.clSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar is checked before nickname, so with both missing only the avatar toast
                // appears.
                if (selectBean == null) {
                    toast("请选择您的头像");
                    return;
                }
                // isEmpty checks length only, so a nickname of spaces passes and is sent as typed.
                if (TextUtils.isEmpty(mBinding.edName.getText().toString())) {
                    toast("请输入您的昵称");
                    return;
                }
                PostUpdateUserBean postUpdateUserBean = new PostUpdateUserBean();
                // Only the selected bean's URL is sent as the avatar.
                postUpdateUserBean.setAvatar(selectBean.getHeadUrl());
                postUpdateUserBean.setNickname(mBinding.edName.getText().toString());
                mPresenter.updateUserProfile(postUpdateUserBean);
            }
        });

        mBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinding.ivClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.edName.setText("");
            }
        });

        // The adapter gets the same list instance that setMyHeadView later updates.
        myAdapter = new HeadContentAdapter(myHeadList, UserInformationActivity.this);
        myAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<HeadIteamBean>() {
            @Override
            public void onItemClicked(int position, HeadIteamBean element) {
                // Uses the bean's own position value rather than the tapped adapter position.
                headIndex = element.getPosition();
                selectBean = element;
                setMyHeadView();
            }
        });
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(UserInformationActivity.this, 4);
        mBinding.rvContent.setLayoutManager(mGridLayoutManager);
        mBinding.rvContent.setAdapter(myAdapter);
    }

    @Override
    public void setConfigs(CYLoginBean data) {

    }

    private void setMyHeadView() {
        // For example, with headIndex 2 and beans at positions 0 to 3, only the bean at 2 is
        // marked; if two beans shared position 2, both would be marked.
        for (int i = 0; i < myHeadList.size(); i++) {
            HeadIteamBean bean = myHeadList.get(i);
            if(headIndex == bean.getPosition()) {
                bean.setSelected(true);
            }else {
                bean.setSelected(false);
            }
            // Writes back the same bean object; the selection flag was already changed in place.
            myHeadList.set(i, bean);
        }
        // Passes the updated list to the adapter so the grid redraws with the new selection.
        myAdapter.setList(myHeadList);
    }
}
