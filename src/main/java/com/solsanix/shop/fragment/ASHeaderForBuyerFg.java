/*
 * Shows the buyer's after-sale progress as a horizontal step bar, with a countdown or result line
 * above it. initData reads the entity stored by newInstance, maps its codes and calls updateSteps.
 * updateSteps rebuilds the step list from the current status, starts or cancels the countdown and
 * hands the list to showSteps. The single timer field is shared by startCountDown, cancelCountDown
 * and onDestroyView, so at most one timer writes to the text view at a time.
 */
package com.solsanix.shop.fragment;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.baoyachi.stepview.HorizontalStepView;
import com.baoyachi.stepview.bean.StepBean;
import com.solsanix.shop.R;
import com.solsanix.shop.ShopConstants;
import com.solsanix.shop.entity.AfterOrderForBuyerEntity;

import app.base.BaseFragment;
import app.listener.WaitMerchantCountdownTimer;
import app.util2.span.SpannableUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 售后详情
 */
public class ASHeaderForBuyerFg extends BaseFragment {

  @BindView(R.id.tv_order_down_time)
  public TextView mTvOrderDownTime;
  @BindView(R.id.step_view)
  public HorizontalStepView mStepView;


  public ShopConstants.ReturnType returnType;
  public ShopConstants.RefundStatus returnStatus;

  public AfterOrderForBuyerEntity orderEntity;
  public CountDownTimer countDownTimer;

  public static ASHeaderForBuyerFg newInstance(AfterOrderForBuyerEntity orderEntity) {
    ASHeaderForBuyerFg fragment = new ASHeaderForBuyerFg();
    Bundle argument = new Bundle();
    argument.putParcelable("constant_key_data", orderEntity);
    fragment.setArguments(argument);
    return fragment;
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    orderEntity = getArguments().getParcelable("constant_key_data");
    returnType = ShopConstants.ReturnType.fromCode(orderEntity.getReturnType());
    returnStatus = ShopConstants.RefundStatus.fromCode(orderEntity.getReturnStatus());
    updateSteps(true);
  }

  @Override
  public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.shop_fg_as_header_for_buyer, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops the timer once the view is destroyed, so it no longer writes to the released text
    // view.
    cancelCountDown();
  }

  private void updateSteps(boolean isNeedAnim) {
    List<StepBean> stepsBeanList = new ArrayList<>();
    // The status is read again from the entity, so a rebuild reflects its current code and not
    // only the value set in initData.
    returnStatus = ShopConstants.RefundStatus.fromCode(orderEntity.getReturnStatus());
    // Any running countdown stops before the switch. Only the waiting states start a new one, so
    // no timer is left running for other states.
    cancelCountDown();
    switch (returnStatus) {
      case waitApproval://买家退款    待审核
        startCountDown(mTvOrderDownTime);
        // Step states: 1 is drawn completed, 0 is the current step and -1 is not yet reached. A
        // goods-and-money return yields four steps (submitted, merchant processing current, buyer
        // returns, success); a refund-only return skips buyer returns and yields three.
        stepsBeanList.add(new StepBean(getString(R.string.shop_submit_apply),
            1));
        stepsBeanList.add(new StepBean(getString(R.string.shop_merchant_processing),
            0));
        if (returnType == ShopConstants.ReturnType.TYPE_RETURN_GOODS_AND_MONEY) {
          //买家退款 待退货
          stepsBeanList.add(new StepBean(getString(R.string.shop_buyer_returns),
              -1));
        }
        stepsBeanList.add(new StepBean(getString(R.string.shop_return_success),
            -1));
        break;

      case waitSureReceive://买家退款    卖家待验收
      // Waiting for the merchant to check the received goods, and a repeated return, build the
      // same list and countdown as waiting for approval.
      case againReturn://再次退货
        startCountDown(mTvOrderDownTime);
        stepsBeanList.add(new StepBean(getString(R.string.shop_submit_apply),
            1));
        stepsBeanList.add(new StepBean(getString(R.string.shop_merchant_processing),
            0));
        if (returnType == ShopConstants.ReturnType.TYPE_RETURN_GOODS_AND_MONEY) {
          //买家退款 待退货
          stepsBeanList.add(new StepBean(getString(R.string.shop_buyer_returns),
              -1));
        }
        stepsBeanList.add(new StepBean(getString(R.string.shop_return_success),
            -1));
        break;

      case refundSucc://已完成
        String string0 = getString(R.string.shop_return_promp_1);
        // The success text and the prompt are joined, and only the prompt part is highlighted in
        // the given colour.
        mTvOrderDownTime.setText(SpannableUtils.highlight(getString(R.string.shop_after_sale_success)
                + "" + string0,
            string0, mContext.getResources().getColor(R.color.color_996633)));

        stepsBeanList.add(new StepBean(getString(R.string.shop_submit_apply),
            1));
        stepsBeanList.add(new StepBean(getString(R.string.shop_merchant_processing),
            1));
        if (returnType == ShopConstants.ReturnType.TYPE_RETURN_GOODS_AND_MONEY) {
          //买家退款 待退货
          stepsBeanList.add(new StepBean(getString(R.string.shop_buyer_returns),
              1));
        }
        // The last step shows the status label itself rather than the generic success string, and
        // every step is marked completed.
        stepsBeanList.add(new StepBean(returnStatus.getLabel(),
            1));
        break;

    }
    // A status not matched above leaves the list empty, which showSteps turns into a hidden step
    // bar.
    showSteps(stepsBeanList, isNeedAnim);
  }

  private void showSteps(List<StepBean> stepsBeanList, boolean isNeedAnim) {
    if (stepsBeanList != null && stepsBeanList.size() > 0) {
      mStepView.setVisibility(View.VISIBLE);
      // The styling setters run only when isNeedAnim is true; initData passes true, so the first
      // build styles the view before its texts are set.
      if (isNeedAnim) {
        mStepView.setTextSize(12)
            .setStepsViewIndicatorCompletedLineColor(ContextCompat.getColor(mContext, android.R.color.white))
            .setStepsViewIndicatorUnCompletedLineColor(ContextCompat.getColor(mContext, R.color.uncompleted_text_color))
            .setStepViewComplectedTextColor(ContextCompat.getColor(mContext, R.color.gray_33))
            .setStepViewUnComplectedTextColor(ContextCompat.getColor(mContext, R.color.gray_33))
            .setStepsViewIndicatorCompleteIcon(ContextCompat.getDrawable(mContext, R.drawable.complted))
            .setStepsViewIndicatorDefaultIcon(ContextCompat.getDrawable(mContext, R.drawable.default_icon))
            .setStepsViewIndicatorAttentionIcon(ContextCompat.getDrawable(mContext, R.drawable.attention));
      }
      mStepView.setStepViewTexts(stepsBeanList);
    } else {
      mStepView.setVisibility(View.GONE);
    }
  }

  private void startCountDown(TextView tv_order_time) {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
    // A fresh timer is built from the entity's countdown value and 1000L, and it writes into the
    // given text view.
    countDownTimer = new WaitMerchantCountdownTimer(this, orderEntity.getReturnCountdown(),
        1000L, tv_order_time);
    countDownTimer.start();
  }

  private void cancelCountDown() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }


}
