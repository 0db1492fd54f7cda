/*
 * Loads one order's details by the id the view reports, then loads the user's address list. It
 * also enrolls a stageShopId with a count and attaches a chosen address to the record.
 * getOrderDetails chains into getList after showing details, and lotteryEnroll and
 * selectUserAddress call getOrderDetails again after a successful reply so the screen reflects the
 * server's new state. Each request is bound to the view's lifecycle and hides loading on error or
 * completion. A "NotLoginException" status on the two write calls opens the login flow.
 */
package com.belrobex.renren.ui.igo.main_my.request;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.belrobex.renren.base.BasePresenter;
import com.belrobex.renren.base.CommonBaseActivity;
import com.belrobex.renren.bean.SystemBaseBean;
import com.belrobex.renren.net.RetrofitFactory;
import com.belrobex.renren.ui.AccountUtils;
import com.belrobex.renren.ui.igo.main_my.address.bean.MyAddressListBean;
import com.belrobex.renren.ui.igo.main_shop.bean.IgoOrderDetailsBean;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class IgoOrderDetailsPresenter extends BasePresenter<IgoOrderDetailsContract.View> implements IgoOrderDetailsContract.Presenter {


    public IgoOrderDetailsPresenter(Context context, IgoOrderDetailsContract.View view, CommonBaseActivity activity) {
        super(context, view,activity);
    }

    /**
     * Used only to serialise the details reply for logging.
     */
    Gson gson = new Gson();

    @Override
    public void create() {

    }

    @Override
    public void start() {

    }

    /**
     * On "success" the data is passed to setList as received, so the view must cope with a null
     * list.
     */
    public void getList(){

        RetrofitFactory.getInstance().systemAPI().addressList()
                .compose(RetrofitFactory.<SystemBaseBean<List<MyAddressListBean>>>normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<List<MyAddressListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<List<MyAddressListBean>> listSystemBaseBean) {

                        if ("success".equals(listSystemBaseBean.getStatus())){
                            getAttachedView().setList(listSystemBaseBean.getData());
                        }else {
                            getAttachedView().toast(listSystemBaseBean.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                        getAttachedView().hideLoading();
                    }
                });

    }

    /**
     * 查询订单详情
     */
    public void getOrderDetails(){

        // The id is read from the view at call time, so each refresh uses whatever id the view
        // holds then.
        Log.e("http===","getOrderDetails==="+getAttachedView().getId());
        RetrofitFactory.getInstance().systemAPI().getOrderDetails(getAttachedView().getId())
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<IgoOrderDetailsBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<IgoOrderDetailsBean> data) {
                        Log.e("http===","getOrderDetails==="+gson.toJson(data));
                        if ("success".equals(data.getStatus())) {
                            if (data.getData() != null ) {
                                getAttachedView().setData(data.getData());

                                // Addresses are fetched only after details with non-null data
                                // arrive, so a failed details load leaves the address list
                                // unloaded.
                                getList();
                            }

                        }else {
                            getAttachedView().toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                        getAttachedView().hideLoading();

                    }
                });

    }

    /**
     * 中奖
     */
    public void lotteryEnroll(String stageShopId,int num){

        RetrofitFactory.getInstance().systemAPI().lotteryEnroll(stageShopId,num)
                .compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder()))
                .subscribe(new Observer<SystemBaseBean<Boolean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SystemBaseBean<Boolean> data) {

                        if("success".equals(data.getStatus())){

                            // The server message is the default toast text.
                            String content = data.getMessage();

                            // When the server reports true, details are reloaded and the toast
                            // text is replaced; the reload request is started before the toast is
                            // shown.
                            if (data.getData()) {

                                getOrderDetails();

                                content = "兑换成功";
                            }

                            getAttachedView().toast(content);


                        }else if ("NotLoginException".equals(data.getStatus())) {
                            AccountUtils.toLogin(getActivity());
                        } else {

                            getAttachedView().toast(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                        getAttachedView().hideLoading();

                    }
                });

    }


    /**
     * 商城选择地址
     */
    public void selectUserAddress(MyAddressListBean bean ){

        Log.e("中奖ID==",getAttachedView().getId());
        // The address fields come from the chosen bean, while the record id comes from the view
        // rather than from the bean.
        RetrofitFactory.getInstance().systemAPI().addressSelect2(
                bean.getAddress(),//地址
                bean.getArea(),//区域
                getAttachedView().getId(),//中奖记录id
                bean.getMobile(),//联系方式
                bean.getStatus(),//来源
                bean.getUserName()//真实姓名


        ).compose(RetrofitFactory.normalTrans(getAttachedView().getLifecycleBinder())).subscribe(new Observer<SystemBaseBean<Boolean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Loading is shown on subscribe and hidden again in onError or onComplete.
                getAttachedView().showLoading("正在请求中");
            }

            @Override
            public void onNext(SystemBaseBean<Boolean> data) {

                // A "success" reply whose data is false falls through to the last branch and
                // toasts the server message.
                if ("success".equals(data.getStatus()) && data.getData()) {

                    getOrderDetails();

                } else if ("NotLoginException".equals(data.getStatus())) {
                    AccountUtils.toLogin(getActivity());
                } else {

                    getAttachedView().toast(data.getMessage());
                }

            }
            @Override
            public void onError(Throwable e) {
                getAttachedView().hideLoading();

            }

            @Override
            public void onComplete() {
                getAttachedView().hideLoading();

            }
        });

    }

    @Override
    public void destroy() {

    }
}
