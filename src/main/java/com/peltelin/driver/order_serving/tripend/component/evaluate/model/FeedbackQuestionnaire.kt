package com.peltelin.driver.order_serving.tripend.component.evaluate.model

import com.google.gson.annotations.SerializedName

/** A question about the trip; questionAnswerStatus 1 once it is answered. */
class FeedbackQuestionnaire(
    @SerializedName("question_body") val questionBody: String?,
    @SerializedName("question_id") val questionId: String?,
    @SerializedName("question_stage") val questionStage: Int,
    @SerializedName("question_answer_status") var questionAnswerStatus: Int,
    @SerializedName("answer_list") val answerList: List<Answer?>
) {
    /** An answer; answerIsChosen 1 when it is the one given. */
    class Answer(
        @SerializedName("answer_is_chosen") var answerIsChosen: Int,
        @SerializedName("answer_state") val answerState: Int,
        @SerializedName("answer_text") val answerText: String?
    )
}
