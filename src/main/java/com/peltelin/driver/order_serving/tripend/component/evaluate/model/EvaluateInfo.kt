package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName

/** The evaluation part of a trip's details. */
class EvaluateInfo(
    @SerializedName("feedback_satisfaction") val feedbackSatisfaction: FeedbackSatisfaction,
    @SerializedName("feedback_change_text") val feedbackChangeText: String?,
    @SerializedName("feedback_questionnaire_list") val feedbackQuestionnaireList: List<FeedbackQuestionnaire>?
)
