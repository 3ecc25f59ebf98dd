/*
 * Shows the post-trip evaluation block: a title, a row of equal-width answer views and an optional
 * detail link, filled either from a questionnaire or from a satisfaction rating. The constructors
 * inflate the layout and bind the child views. initGlobalData must then supply the activity, order
 * id, travel id and scene, because the click handlers and requests read those fields.
 * Questionnaire answers are posted and redrawn locally, while the rating dialogs call back into
 * refreshEvaluateData, which reloads the trip detail and redraws the rating row.
 */
package com.peltelin.driver.order_serving.tripend.component.evaluate

import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.didi.sdk.business.api.ApiLogHelper
import com.didi.sdk.business.api.LoadingHelper
import com.didi.sdk.business.view.DialogManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.DoubleClickUtil
import com.didi.sdk.tools.utils.StringUtils
import com.didi.sdk.tools.widgets.KfTextView
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.ServingToaster
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse
import com.peltelin.driver.order_serving.tripend.component.evaluate.request.QuestionAnswerRequest
import com.peltelin.driver.order_serving.tripend.component.evaluate.interfaces.SubCommitListener
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.ContentEvaluate
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.EvaluateInfo
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateContentView
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.FeedbackDialogFragment
import com.peltelin.driver.order_serving.tripend.request.TripDetailRequest
import android.content.Context

/** 结算页评价Component */
class EvaluateComponent : ConstraintLayout {

    /**
     * Inflating with attachToRoot true makes inflate return this component itself, so the lookups
     * below search its own children.
     */
    private lateinit var rootView: View
    private lateinit var tvEvaluateTitle: KfTextView
    private lateinit var contentContainer: LinearLayout
    private lateinit var detailEntrance: KfTextView
    /**
     * Stays null until initGlobalData runs; the answer request and reload unwrap it with !!, and
     * the reload returns early while it is empty.
     */
    private var orderId: String? = null
    private var travelId: String? = null
    /**
     * Read only by refreshEvaluateData: 1 sends isSettled false, and 3 sends showInsurance true.
     */
    private var scene: Int = 0
    private var activity: FragmentActivity? = null
    /**
     * Written by refreshEvaluateDetailEntrance and by a reload that carries a questionnaire. The
     * detail-link listener reads it at click time, so a later write changes what an already
     * installed listener opens.
     */
    private var feedbackSatisfaction: FeedbackSatisfaction? = null

    constructor(context: Context) : super(context) {
        initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initGlobalView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initGlobalView()
    }

    private fun initGlobalView() {
        rootView = LayoutInflater.from(context)
            .inflate(R.layout.hh_main_view_component_evaluate, this, true)
        tvEvaluateTitle = rootView.findViewById(R.id.component_tv_evaluate_title)
        contentContainer = rootView.findViewById(R.id.component_container_evaluate_content)
        detailEntrance = rootView.findViewById(R.id.component_tv_toDetail)
    }

    /**
     * Only stores its arguments and draws nothing, so it has to run before any click or refresh
     * that needs the activity or ids.
     */
    fun initGlobalData(activity: FragmentActivity?, oid: String?, scene: Int, travelId: String) {
        this.activity = activity
        this.orderId = oid
        this.travelId = travelId
        this.scene = scene
    }

    /** [isAutoRun] 是否自动递归调用到下一个问题 */
    fun refreshQuestionEvaluateView(isAutoRun: Boolean, questionnaireList: List<FeedbackQuestionnaire>, index: Int) {
        // Ends the recursion once index passes the last question; an empty list leaves the current
        // title and row untouched.
        if (index >= questionnaireList.size) {
            return
        }
        val question = questionnaireList[index]
        tvEvaluateTitle.text = question.questionBody
        val questionAnswerStatus = question.questionAnswerStatus
        if (contentContainer.childCount > 0) {
            contentContainer.removeAllViews()
        }
        question.answerList.forEach { item ->
            if (item == null) {
                // Skips only this answer; later answers of this question are still added.
                return@forEach
            }
            // Shows only answers whose answerIsChosen equals the question's status. For example,
            // with three answers all at 0 and status 0, three clickable views appear; after one is
            // picked and both values become 1, only that answer remains, disabled.
            if (questionAnswerStatus == item.answerIsChosen) {
                val contentView = EvaluateContentView(contentContainer.context)
                // Zero width with weight 1 splits the row evenly among however many answer views
                // are added.
                contentView.layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1.0f
                )
                contentView.setOid(orderId)
                contentView.setQuestionInfo(
                    questionAnswerStatus,
                    item.answerState,
                    item.answerText,
                    question.questionId
                )
                contentView.setContentText(item.answerText)
                // An answered question is drawn disabled. With isAutoRun, the call for index + 1
                // retitles and clears this same row, so the view moves forward to the first
                // question still open.
                if (questionAnswerStatus == 1) {
                    contentView.isEnabled = false
                    contentContainer.addView(contentView)
                    if (isAutoRun) {
                        refreshQuestionEvaluateView(true, questionnaireList, index + 1)
                    }
                    return@forEach
                }
                contentView.isEnabled = true
                // The click uses the answer captured for this view and the question at index,
                // posting both through QuestionAnswerRequest.
                contentView.setOnClickListener {
                    if (DoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
                    QuestionAnswerRequest().request(
                        oid = orderId!!,
                        questionId = question.questionId,
                        questionText = question.questionBody,
                        questionStage = question.questionStage,
                        answerState = item.answerState,
                        answerText = item.answerText,
                        callback = object : NetRequestCallback<BaseNetResponse> {
                            // Any response counts as success; its content is not checked. The
                            // local models are marked answered, then the second redraw replaces
                            // the first in the same row, so the next question shows. Only when
                            // index + 1 is past the end does the answered question stay visible.
                            override fun onReceiveResponse(msg: String?, response: BaseNetResponse?) {
                                item.answerIsChosen = 1
                                question.questionAnswerStatus = 1
                                refreshQuestionEvaluateView(false, questionnaireList, index)
                                refreshQuestionEvaluateView(false, questionnaireList, index + 1)
                            }

                            // Only logs the failure; answer and question keep their old status, so
                            // the same view stays clickable for another try.
                            override fun onReceiveError(msg: String?, errorResponse: BaseNetResponse?) {
                                ApiLogHelper.getInstance().logError("fail to upload feedback question data")
                            }
                        })
                }
                contentContainer.addView(contentView)
            }
        }
    }

    fun refreshEvaluateDetailEntrance(evaluateInfo: EvaluateInfo) {
        feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
        // Hides the link when there is no link text or no satisfaction data; neither the stored
        // field nor a previously set listener is cleared here.
        if (StringUtils.isEmpty(evaluateInfo.feedbackChangeText) || feedbackSatisfaction == null) {
            detailEntrance.visibility = GONE
            return
        }
        detailEntrance.visibility = VISIBLE
        detailEntrance.text = evaluateInfo.feedbackChangeText
        detailEntrance.setOnClickListener {
            if (DoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
            // A click does nothing while the rating has no title, even though the link is visible.
            if (StringUtils.isEmpty(feedbackSatisfaction?.titleEvaluate)) {
                return@setOnClickListener
            }
            // isReplied 0 opens the feedback dialog with the rating data and order id, and a
            // submit there reloads the trip detail. Value 1 instead opens the evaluation dialog
            // for the chosen entry; any other value does nothing.
            if (feedbackSatisfaction != null && feedbackSatisfaction!!.isReplied == 0) {
                val dialogFragment = FeedbackDialogFragment()
                val bundle = Bundle()
                bundle.putSerializable("data_feedbackSatisfaction", feedbackSatisfaction)
                bundle.putString("order_id", orderId)
                dialogFragment.arguments = bundle
                dialogFragment.setSubCommitListener(object : SubCommitListener {
                    override fun onSubmitCommit() {
                        refreshEvaluateData()
                    }
                })
                DialogManager.getInstance().showDialog(activity!!.supportFragmentManager, dialogFragment, 0)
            } else if (feedbackSatisfaction != null && feedbackSatisfaction!!.isReplied == 1) {
                // Defaults to the first entry when no entry has isChosen equal to 1.
                var contentEvaluate: ContentEvaluate =
                    feedbackSatisfaction!!.contentEvaluateCollection[0]
                for (contentItem in feedbackSatisfaction!!.contentEvaluateCollection) {
                    val isChosen = contentItem.isChosen
                    if (isChosen == feedbackSatisfaction!!.isReplied) {
                        contentEvaluate = contentItem
                        break
                    }
                }
                showEvaluateDialog(feedbackSatisfaction!!.isReplied, contentEvaluate)
            }
        }
    }

    /**
     * Uses the same matching rule as the questionnaire: before a reply (isReplied 0), the entries
     * not yet chosen become the choices; after a reply (1), only the chosen entry is shown.
     */
    fun refreshEvaluateView(feedbackSatisfaction: FeedbackSatisfaction) {
        tvEvaluateTitle.text = feedbackSatisfaction.titleEvaluate
        if (contentContainer.childCount > 0) {
            contentContainer.removeAllViews()
        }
        feedbackSatisfaction.contentEvaluateCollection.forEach { contentEvaluate ->
            if (contentEvaluate == null) return@forEach
            if (contentEvaluate.isChosen != feedbackSatisfaction.isReplied) {
                return@forEach
            }
            val contentView = EvaluateContentView(contentContainer.context)
            contentView.layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f
            )
            contentView.setStateInfo(contentEvaluate.stateEvaluate, contentEvaluate.iconUnchoseUrl)
            // Unreplied entries open the rating dialog on click and record the tapped state; the
            // detail link stays hidden until a reply exists.
            if (feedbackSatisfaction.isReplied == 0) {
                contentView.setContentText(contentEvaluate.iconText)
                contentView.setTextColorRes(R.color.color_333333)
                contentView.setOnClickListener {
                    if (DoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
                    showEvaluateDialog(feedbackSatisfaction.isReplied, contentEvaluate)
                    EvaluateTracker.trackEvaluate(contentEvaluate.stateEvaluate)
                }
                detailEntrance.visibility = GONE
            } else {
                contentView.setContentText(contentEvaluate.explainText)
                // Colours a replied entry by its stateEvaluate: state 3 gets one colour, and every
                // other state gets the second.
                contentView.setTextColorRes(
                    if (contentEvaluate.stateEvaluate == 3)
                        R.color.color_FA6528
                    else R.color.color_FE2D21
                )
                // Replaces the text and any listener that refreshEvaluateDetailEntrance set on the
                // link. If several entries match, the last one drawn is the one the link opens.
                detailEntrance.setText(R.string.hh_main_review_evaluate_detail)
                detailEntrance.setOnClickListener {
                    if (DoubleClickUtil.isFastDoubleClick()) return@setOnClickListener
                    showEvaluateDialog(feedbackSatisfaction.isReplied, contentEvaluate)
                    ServingToaster.showToast(activity!!.resources.getString(R.string.hh_main_review_evaluate_detail))
                }
                detailEntrance.visibility = VISIBLE
            }
            contentContainer.addView(contentView)
        }
    }

    /**
     * isEvaluate tells the dialog whether the rating was already given. Committing from the dialog
     * reloads the trip detail, which redraws this row.
     */
    private fun showEvaluateDialog(isEvaluate: Int, content: ContentEvaluate) {
        val argsBundle = Bundle()
        argsBundle.putInt("is_evaluated", isEvaluate)
        argsBundle.putSerializable("data_evaluate", content)
        argsBundle.putString("order_id", orderId)
        val dialogFragment = EvaluateDialogFragment()
        dialogFragment.arguments = argsBundle
        dialogFragment.setOnCommitListener {
            refreshEvaluateData()
        }
        DialogManager.getInstance().showDialog(activity!!.supportFragmentManager, dialogFragment, 0)
    }

    fun refreshEvaluateData() {
        // Without an order id, nothing is requested and no loading indicator appears.
        if (StringUtils.isEmpty(orderId)) {
            return
        }
        // The loading indicator is dismissed in both the response and the error path.
        LoadingHelper.getInstance().showLoading(activity)
        TripDetailRequest().request(
            orderId = orderId!!,
            travelID = travelId,
            isSettled = scene != 1,
            showInsurance = scene == 3,
            callback = object : NetRequestCallback<NTripDetailResponse> {
                override fun onReceiveResponse(msg: String?, response: NTripDetailResponse?) {
                    handleTripDetail(msg, response)
                }

                override fun onReceiveError(msg: String?, response: BaseNetResponse) {
                    LoadingHelper.getInstance().dismissLoading()
                }

                // A null response or missing evaluate info changes nothing. When a questionnaire
                // is present, only the stored rating is refreshed for the detail link and the row
                // keeps its content; otherwise the rating row is redrawn.
                private fun handleTripDetail(msg: String?, response: NTripDetailResponse?) {
                    LoadingHelper.getInstance().dismissLoading()
                    val evaluateInfo = response?.data?.evaluateInfo
                    if (evaluateInfo != null) {
                        if (evaluateInfo.feedbackQuestionnaireList != null && !evaluateInfo.feedbackQuestionnaireList.isEmpty()) {
                            feedbackSatisfaction = evaluateInfo.feedbackSatisfaction
                        } else {
                            refreshEvaluateView(evaluateInfo.feedbackSatisfaction)
                        }
                    }
                }
            }
        )
    }
}
