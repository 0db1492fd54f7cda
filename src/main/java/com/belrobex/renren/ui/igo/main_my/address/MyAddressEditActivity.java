/*
 * Edits or creates a shipping address in a form screen. onViewBound parses the address passed as
 * JSON in the launch intent, fills the form from it, loads the region tree from a bundled asset
 * and wires the clicks. A bottom sheet walks that tree province, city and district, using nextType
 * as the depth counter and the three selected-node fields as state shared across sheet openings,
 * and finally writes "province/city/district" into the region field. save checks four fields and
 * then sends either a create or an update through the presenter, chosen by whether an intent
 * address was parsed.
 */
package com.belrobex.renren.ui.igo.main_my.address;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.belrobex.renren.R;
import com.belrobex.renren.base.MVPBaseRecyclerViewAdapter;
import com.belrobex.renren.base.MVPViewBindingBaseActivity;
import com.belrobex.renren.databinding.FragmentCyMineAddressAddBinding;
import com.belrobex.renren.ui.igo.main_my.address.adapter.AddressListAdapter;
import com.belrobex.renren.ui.igo.main_my.address.bean.AddressOneBean;
import com.belrobex.renren.ui.igo.main_my.address.bean.MyAddressListBean;
import com.belrobex.renren.ui.igo.main_my.request.AddressAddPresenter;
import com.belrobex.renren.ui.igo.main_my.request.MyAddressAddContract;
import com.scott.xwidget.widget.XLinearLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class MyAddressEditActivity extends MVPViewBindingBaseActivity<FragmentCyMineAddressAddBinding, AddressAddPresenter> implements MyAddressAddContract.View {
    /**
     * Default flag of the address; save sends true as status 1. With no intent address it stays
     * false until the setMyDefault call at the end of onViewBound flips it, so a new address
     * starts out as default.
     */
    private boolean myDefault = false;
    /**
     * Number of region levels already picked in the open sheet: 0 before a province, 1 after one,
     * 2 after a city. The item click raises it first, so the raised value names the level of the
     * clicked item.
     */
    private int nextType = 0;
    
    // 已选中的省、市、区
    AddressOneBean shengBean = null;
    /**
     * Picking a province again resets cityBean and quBean to null, and picking a city again resets
     * quBean.
     */
    AddressOneBean cityBean = null;
    AddressOneBean quBean = null;
    
    /**
     * Top-level nodes copied from myAddressList; the adapter shows this list when the sheet opens
     * and when the province tab is tapped. It stays empty if the asset is empty or cannot be read.
     */
    List<AddressOneBean> addressList = new ArrayList<>();
    
    // 地区数据
    private AddressOneBean[] myAddressList;
    /**
     * Address from the "addressBean" extra; when it is null, save creates a new address instead of
     * updating one.
     */
    private MyAddressListBean editBean;

    @Override
    protected AddressAddPresenter createPresenter() {
        return new AddressAddPresenter(this, this, this);
    }

    @Override
    protected FragmentCyMineAddressAddBinding bindView() {
        return FragmentCyMineAddressAddBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onViewBound() {
        getContentView(this).setFitsSystemWindows(false);
        final String addressBean = getIntent().getStringExtra("addressBean");
        // Gson returns null for a null or empty string, so a missing extra leaves editBean null
        // and the form works as an add form.
        editBean = new Gson().fromJson(addressBean, MyAddressListBean.class);
        
        mBinding.ttvTitle.setTitle("修改地址");
        mBinding.clContent3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
        mBinding.clSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        mBinding.ivDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setMyDefault();
            }
        });
        
        // setEditDate must run before setMyDefault because it stores the inverse of the saved
        // flag, e.g. status 1 gives false, the flip gives true, and save sends 1 again. The region
        // asset is read synchronously here, before the sheet can be opened.
        setEditDate();
        getAddressList();
        setMyDefault();
    }
    
    private void setEditDate() {
        if (editBean != null) {
            // 随后 setMyDefault() 会再取反一次
            if (editBean.getStatus() == 1) {
                myDefault = false;
            } else {
                myDefault = true;
            }
            mBinding.ed1.setText(editBean.getUserName());
            mBinding.ed2.setText(editBean.getMobile());
            mBinding.ed3.setText(editBean.getArea());
            mBinding.edAddress2.setText(editBean.getAddress());
    
            // The background chosen here is replaced by setMyDefault, which onViewBound calls
            // right after.
            if (myDefault){
                mBinding.ivDefault.setBackgroundResource(R.color.main_green);
            } else {
                mBinding.ivDefault.setBackgroundResource(R.color.main_black);
            }
        }
    }
    
    /**
     * Flips the flag and swaps the checkbox background to match; it runs once at setup and on each
     * tap.
     */
    private void setMyDefault(){
        myDefault = !myDefault;
        if (myDefault){
            mBinding.ivDefault.setBackgroundResource(R.mipmap.ic_order_check);
        } else {
            mBinding.ivDefault.setBackgroundResource(R.drawable.shape_bg_radius_10_select_no);
        }
    }
    
    private void save() {
        // Checks run in form order and the first empty field shows its toast and stops. Only
        // emptiness is checked, so text made of spaces passes.
        if (TextUtils.isEmpty(mBinding.ed1.getText().toString())){
            toast("请填写收货人姓名");
            return;
        }
        if (TextUtils.isEmpty(mBinding.ed2.getText().toString())){
            toast("请填写收货人手机号码");
            return;
        }
        if (TextUtils.isEmpty(mBinding.ed3.getText().toString())){
            toast("请选择所在地区");
            return;
        }
        if (TextUtils.isEmpty(mBinding.edAddress2.getText().toString())){
            toast("请输入详细地址，如道路、门牌号、小区、楼栋号");
            return;
        }
        
        MyAddressListBean addressBean = new MyAddressListBean();
        addressBean.setUserName(mBinding.ed1.getText().toString());
        addressBean.setMobile(mBinding.ed2.getText().toString());
        addressBean.setArea(mBinding.ed3.getText().toString());
        addressBean.setStatus(myDefault ? 1 : 0);
        addressBean.setAddress(mBinding.edAddress2.getText().toString());
        // Without an address from the launch intent the form makes a new one.
        if (editBean == null) {
            mPresenter.createUserAddress(addressBean);
            return;
        }
        // Carrying the edited record's id lets the presenter update that record rather than add
        // one.
        addressBean.setId(editBean.getId());
        
        mPresenter.addressSave(addressBean);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void show() {
        // Each opening builds a new sheet and adapter and restarts at depth 0, so the first pick
        // is taken as a province even when earlier picks are shown in the headers.
        nextType = 0;
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_cy_mine_address_list, null);
        RecyclerView recyclerView = view.findViewById(R.id.rv_content);
        
        AddressListAdapter addressListAdapter = new AddressListAdapter(addressList, this);
        
        XLinearLayout layout = view.findViewById(R.id.cl_1);
        TextView tv_sheng = view.findViewById(R.id.tv_1);
        if (shengBean != null) {
            tv_sheng.setText(shengBean.getValue());
        }
        XLinearLayout xl_shi = view.findViewById(R.id.cl_2);
        TextView tv_shi = view.findViewById(R.id.tv_2);
        XLinearLayout iv_shi = view.findViewById(R.id.iv_shi);
        // City and district tabs stay hidden until a value exists for them.
        if (cityBean == null) {
            xl_shi.setVisibility(View.GONE);
            iv_shi.setVisibility(View.GONE);
        } else {
            xl_shi.setVisibility(View.VISIBLE);
            iv_shi.setVisibility(View.VISIBLE);
            tv_shi.setText(cityBean.getValue());
        }
        XLinearLayout xl_qu = view.findViewById(R.id.cl_3);
        XLinearLayout iv_qu = view.findViewById(R.id.iv_qu);
        TextView tv_qu = view.findViewById(R.id.tv_3);
        if (quBean == null) {
            xl_qu.setVisibility(View.GONE);
            iv_qu.setVisibility(View.GONE);
        } else {
            xl_qu.setVisibility(View.VISIBLE);
            tv_qu.setText(quBean.getValue());
        }
        
        // Province tab: shows the top list again and sets depth 0 so the next pick replaces the
        // province.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressListAdapter.setList(addressList);
                nextType = 0;
                tv_sheng.setTextColor(getResources().getColor(R.color.main_green));
                tv_shi.setTextColor(getResources().getColor(R.color.black));
                tv_qu.setTextColor(getResources().getColor(R.color.black));
            }
        });
        xl_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list switches to the province's cities only when a province with children
                // exists; otherwise only the tab colours change and the depth stays as it was.
                if (shengBean != null && shengBean.getChildren() != null) {
                    addressListAdapter.setList(shengBean.getChildren());
                    nextType = 1;
                }
    
                tv_sheng.setTextColor(getResources().getColor(R.color.black));
                tv_shi.setTextColor(getResources().getColor(R.color.main_green));
                tv_qu.setTextColor(getResources().getColor(R.color.black));
            }
        });
        xl_qu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cityBean != null && cityBean.getChildren() != null) {
                    addressListAdapter.setList(cityBean.getChildren());
                    nextType = 2;
                }
    
                tv_sheng.setTextColor(getResources().getColor(R.color.black));
                tv_shi.setTextColor(getResources().getColor(R.color.black));
                tv_qu.setTextColor(getResources().getColor(R.color.main_green));
            }
        });
        
        addressListAdapter.setOnItemViewClickedListenr(new MVPBaseRecyclerViewAdapter.OnItemClickedListener<AddressOneBean>() {
            @Override
            public void onItemClicked(int position, AddressOneBean item) {
                // Trace: opening at 0, tapping a province gives 1 and lists its cities, tapping a
                // city gives 2 and lists its districts, tapping a district gives 3, fills the
                // region field and closes the sheet.
                nextType ++;
                tv_sheng.setTextColor(getResources().getColor(R.color.black));
                tv_shi.setTextColor(getResources().getColor(R.color.black));
                tv_qu.setTextColor(getResources().getColor(R.color.black));
                if (1 == nextType) {
                    tv_sheng.setText(item.getValue());
                    shengBean = item;
                    addressListAdapter.setList(item.getChildren());
                    tv_shi.setText("");
                    tv_qu.setText("");
                    xl_shi.setVisibility(View.VISIBLE);
                    iv_shi.setVisibility(View.VISIBLE);
                    xl_qu.setVisibility(View.GONE);
                    iv_qu.setVisibility(View.GONE);
                    // A new province clears the lower picks so a stale city or district cannot be
                    // combined with it.
                    cityBean = null;
                    quBean = null;
                } else if (2 == nextType) {
                    tv_shi.setText(item.getValue());
                    tv_qu.setText("");
                    xl_qu.setVisibility(View.VISIBLE);
                    iv_qu.setVisibility(View.VISIBLE);
                    cityBean = item;
                    quBean = null;
                    addressListAdapter.setList(item.getChildren());
                } else if (3 == nextType) {
                    quBean = item;
                    // The text is built from all three picks, which the earlier steps of the walk
                    // have set before depth 3 is reached.
                    mBinding.ed3.setText(shengBean.getValue() + "/" + cityBean.getValue() + "/" + quBean.getValue());
    
                    dialog.dismiss();
                }
            }
        });
        
        // A one-column vertical staggered grid works as a plain list; the item animator is removed
        // so replacing the list between levels is not animated.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(addressListAdapter);
        
        dialog.setContentView(view);
        dialog.show();
    }
    
    /**
     * Reads the bundled region JSON and parses it as an array of top-level nodes with nested
     * children.
     */
    private void getAddressList() {
        String str = "";
        try {
            InputStream is = getAssets().open("data/address.json");
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = br.readLine()) != null) {
                // Lines are joined without separators, which is harmless for JSON because line
                // breaks are only whitespace between tokens.
                sb.append(line);
            }
            br.close();
            str = sb.toString();
            if (!TextUtils.isEmpty(str)) {
                myAddressList = new Gson().fromJson(str, AddressOneBean[].class);
                
                addressList.clear();
                for (int i = 0; i < myAddressList.length; i ++) {
                    addressList.add(myAddressList[i]);
                }
            }
        } catch (IOException e) {
            // A read failure is only logged, which leaves addressList as it was and the sheet list
            // empty on first load.
            e.printStackTrace();
        }
    }
    
    /**
     * Part of the presenter contract: returns the "addressId" extra, which is separate from
     * editBean's id and null when the extra is absent.
     */
    @Override
    public String getId() {
        return getIntent().getStringExtra("addressId");
    }
}
