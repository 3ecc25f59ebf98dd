/*
 * Shows two commute-time rows and a message switch, and passes their edits to a
 * TripRemindPresenter, which calls back through the update and loading methods to refresh the
 * rows. onCreateView must run first: it inflates the layout, finds the views and creates the
 * presenter, and until then every call through the nullable fields does nothing. Tapping a time
 * row opens a TimePickerDialog set to the row's current time or a default hour, and the chosen
 * time goes to the presenter along with the old text.
 */
package com.sdk.address.commute.container

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.sdk.address.R
import com.sdk.address.commute.ICommuteItemContract
import com.sdk.address.commute.dialog.TimePickerDialog
import com.sdk.address.commute.presenter.ITripRemindContract
import com.sdk.address.commute.presenter.TripRemindPresenter
import com.sdk.address.commute.view.CommuteQuickItemView
import com.sdk.address.util.LogUtil
import com.sdk.address.util.TimeUtil
import com.sdk.poibase.AddressParam

/**
 * @desc 通勤提醒
 */
class TripRemindContainer(hostActivity: ICommuteItemContract.ICommuteActivity)
    : BaseCommuteContainer(hostActivity), ITripRemindContract.IView {

    companion object {
        private const val TAG = "TripRemindContainer"
        /**
         * Both the work and the home time dialogs are shown under this one tag.
         */
        private const val DIALOG_TAG_SELECT_COMMUTE_TIME = "tag_select_commute_time"
        private const val DIALOG_TAG_ABNORMAL_REMIND_EXPLAIN = "tag_abnormal_remind_explain"

        /**
         * 上班时间: 默认 8:00
         */
        private const val WORK_TIME_DEF_HOUR = 8

        /**
         * 下班时间: 默认 18:00
         */
        private const val HOME_TIME_DEF_HOUR = 18
    }

    /**
     * Filled in onCreateView from the inflated layout; null before that.
     */
    private var mWorkTimeView: CommuteQuickItemView? = null
    private var mHomeTimeView: CommuteQuickItemView? = null
    private var mMessageView: CommuteQuickItemView? = null

    /**
     * Created in onCreateView with this container as its view, so presenter callbacks arrive in
     * the update methods below.
     */
    private var mPresenter: ITripRemindContract.IPresenter? = null

    override fun onCreateView(inflate: LayoutInflater, parent: LinearLayout, addressParam: AddressParam<*, *>) {
        super.onCreateView(inflate, parent, addressParam)
        // With a non-null root the inflated layout is attached to parent and parent itself is
        // returned, so the lookups below search the whole parent tree.
        val rootView = inflate.inflate(R.layout.commute_container_trip_remind, parent)
        mWorkTimeView = rootView.findViewById(R.id.trip_remind_work_time_view)
        mHomeTimeView = rootView.findViewById(R.id.trip_remind_home_time_view)

        mMessageView = rootView.findViewById(R.id.commuting_msg_remind_view)

        val context = parent.context
        // Built after the views are found, so anything the presenter pushes back during loading
        // already has a view to land in.
        mPresenter = TripRemindPresenter(this, context, addressParam)

        /**
         * 消息开关状态
         */
        mMessageView?.setOnClickSwitchListener(object : CommuteQuickItemView.OnSwitchClickListener {
            override fun onSwitchClick(switchStatus: Boolean) {
                // Only the new switch state is passed on; saving it is left to the presenter.
                mPresenter?.onSwitchClick(switchStatus)
            }
        })
        mWorkTimeView?.setOnClickContentListener(WorkTimeClickListener())
        mHomeTimeView?.setOnClickContentListener(HomeTimeClickListener())
    }

    override fun onLoadData(): Boolean {
        // Loads the saved times and switch state, and always reports true to the host.
        mPresenter?.onLoadData()
        return true
    }

    override fun notifyHostActivityResult(success: Boolean) {
        // Passes this container along so the host can tell which section reported the result.
        hostActivity.notifyResult(this, success)
    }

    override fun updateWorkTime(time: CharSequence) {
        LogUtil.d(TAG, "updateWorkTime() time== $time")
        mWorkTimeView?.setContentStr(time)
    }

    override fun updateHomeTime(time: CharSequence) {
        LogUtil.d(TAG, "updateHomeTime() time== $time")
        mHomeTimeView?.setContentStr(time)
    }

    override fun updateTripMessageSwitchStatus(switch: Boolean) {
        // The switch is set only when its state differs from the requested one, so a matching
        // state is left as it is; with no view the safe call below does nothing.
        if (mMessageView == null || mMessageView!!.getSwitchStatus() != switch) {
            mMessageView?.setSwitchStatus(switch)
        }
    }

    override fun showLoadingView(cancelable: Boolean) {
        LogUtil.d(TAG, "showLoadingView() cancelable== $cancelable")
        hostActivity.showLoadingView(cancelable)
    }

    override fun hideLoadingView() {
        LogUtil.d(TAG, "hideLoadingView()")
        hostActivity.hideLoadingView()
    }

    /**
     * 上班时间点击
     */
    inner class WorkTimeClickListener : CommuteQuickItemView.IClickContentListener {
        override fun onClickContent(content: String) {
            // The row's current text goes to the presenter as the old value, next to the newly
            // picked time.
            showSelectTimeDialog(content, WORK_TIME_DEF_HOUR, R.string.commute_text_select_work_time) { timeStr ->
                mPresenter?.saveWorkTime(content, timeStr)
            }
        }
    }

    /**
     * 下班时间点击
     */
    inner class HomeTimeClickListener : CommuteQuickItemView.IClickContentListener {
        override fun onClickContent(content: String) {
            showSelectTimeDialog(content, HOME_TIME_DEF_HOUR, R.string.commute_text_select_home_time) { timeStr ->
                mPresenter?.saveHomeTime(content, timeStr)
            }
        }
    }

    private fun showSelectTimeDialog(timeStr: String, defHourOfDay: Int, titleResId: Int, onTimeSelected: (String) -> Unit) {
        // Starts at the given default hour and minute 0, e.g. 18:00 for the home row.
        var hourOfDay = defHourOfDay
        var minute = 0
        //设置默认时间
        val timeArray = TimeUtil.convertTimeStr2HM(timeStr)
        // The parsed time is used only if conversion returns exactly two values, hour then minute;
        // a null or wrongly sized result leaves the default.
        if (timeArray != null && timeArray.size == 2) {
            hourOfDay = timeArray[0]
            minute = timeArray[1]
        }
        LogUtil.d(TAG, "showSelectWorkTimeDialog() timeStr== $timeStr  hourOfDay== $hourOfDay  minute== $minute")
        TimePickerDialog.Builder()
                .setTitleResId(titleResId)
                .setDefaultTime(hourOfDay, minute)
                .setListener(object : TimePickerDialog.ITimeSelectedListener {
                    override fun onTimeSelected(dialog: DialogFragment, hourOfDay: Int, minute: Int) {
                        LogUtil.d(TAG, "onTimeSelected() 上班时间: hourOfDay== $hourOfDay minute== $minute")
                        val resultTimeStr = TimeUtil.convertTimeHM2Str(hourOfDay, minute)
                        // A failed conversion turns into an empty string, so the callback always
                        // gets a non-null value.
                        onTimeSelected(resultTimeStr ?: "")
                    }
                }).build().show(hostActivity.getSupportFragmentManager(), DIALOG_TAG_SELECT_COMMUTE_TIME)
    }


}
