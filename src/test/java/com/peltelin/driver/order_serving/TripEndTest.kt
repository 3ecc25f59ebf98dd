package com.peltelin.driver.order_serving

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.didi.onehybrid.container.WebActivity
import com.didi.sdk.foundation.net.LocalBackend
import com.didichuxing.omega.sdk.init.OmegaSDK
import com.google.gson.Gson
import com.peltelin.driver.R
import com.peltelin.driver.TestApp
import com.peltelin.driver.order_serving.tripend.component.evaluate.EvaluateComponent
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackQuestionnaire
import com.peltelin.driver.order_serving.tripend.component.evaluate.model.FeedbackSatisfaction
import com.peltelin.driver.order_serving.tripend.component.evaluate.view.EvaluateDialogFragment
import com.peltelin.driver.order_serving.tripend.pojo.TripEndOrderInfo
import com.peltelin.driver.order_serving.tripend.view.TripEndOrderView
import com.peltelin.driver.util.DisplayUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Robolectric runs the views, fragments and dialogs on the JVM, so no device is needed.
 */
@RunWith(RobolectricTestRunner::class)
class TripEndTest {
    private val backend = LocalBackend()
    private lateinit var page: FragmentActivity

    @Before
    fun start() {
        // Each test starts the app against its own LocalBackend, and stop() shuts that backend
        // down after every test.
        TestApp.startAgreed(backend)
        page = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun stop() = backend.stop()

    /**
     * Collects the text of every TextView under group, depth first and in child order. Other leaf
     * views add nothing, and an empty group gives an empty list.
     */
    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).flatMap {
        when (val child = group.getChildAt(it)) {
            is TextView -> listOf(child.text.toString())
            is ViewGroup -> texts(child)
            else -> emptyList()
        }
    }

    private val satisfaction = """{"title_evaluate":"How was the trip?","is_replied":0,"content_evaluate_collection":[
        {"is_chosen":0,"state_evaluate":1,"icon_text":"Good","explain_text":"All fine"},
        {"is_chosen":0,"state_evaluate":3,"icon_text":"Bad","explain_text":"Something was wrong"}]}"""

    @Test
    fun evaluationOffersOptionsSendsTheChoiceAndReloads() {
        // Both answers are registered before the component exists, so the submit and the reload
        // each find a reply. The detail reply is the same satisfaction with is_replied 1 and "Bad"
        // (state 3) chosen.
        backend.answer("dEvaluateTrip", """{"errno":0}""")
        backend.answer("dGetTripDetail", """{"errno":0,"data":{"evaluate_info":{"feedback_satisfaction":
            ${satisfaction.replace("\"is_replied\":0", "\"is_replied\":1").replace("\"is_chosen\":0,\"state_evaluate\":3", "\"is_chosen\":1,\"state_evaluate\":3")}}}}""")
        val component = EvaluateComponent(page).apply { initGlobalData(page, "o1", 2, "t1") }
        page.setContentView(component)
        component.refreshEvaluateView(Gson().fromJson(satisfaction, FeedbackSatisfaction::class.java))
        val options = component.findViewById<LinearLayout>(R.id.component_container_evaluate_content)
        assertEquals(listOf("How was the trip?"), listOf(component.findViewById<TextView>(R.id.component_tv_evaluate_title).text.toString()))
        assertEquals(listOf("Good", "Bad"), texts(options))
        options.getChildAt(1).performClick()
        TestApp.idle()
        assertEquals(3, OmegaSDK.events().last { it.key == "hh_trip_end_evaluate_ck" }.value["state_evaluate"])
        // single() fails if the click opened no dialog or more than one.
        val dialog = page.supportFragmentManager.fragments.filterIsInstance<EvaluateDialogFragment>().single()
        (dialog.dialog as android.app.AlertDialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick()
        // Both waits are needed: the reload request goes out asynchronously, and the options are
        // redrawn only after its reply is parsed.
        TestApp.await { backend.calls().any { it.path.endsWith("dGetTripDetail") } }
        // Once replied, only the chosen option's explain_text is listed.
        TestApp.await { texts(options) == listOf("Something was wrong") }
        // Request params are strings, so this is "3", while the tracked event holds the Int 3.
        assertEquals("3", backend.last("dEvaluateTrip").param("state_evaluate"))
        assertEquals("1", backend.last("dGetTripDetail").param("is_settled"))
    }

    @Test
    fun questionsShowUnansweredChoicesAndMoveOnOnceAnswered() {
        backend.answer("dAnswerTripQuestion", """{"errno":0}""")
        val questions = Gson().fromJson("""[
            {"question_body":"Was the pickup easy?","question_id":"q1","question_stage":1,"question_answer_status":0,
             "answer_list":[{"answer_is_chosen":0,"answer_state":1,"answer_text":"Yes"},{"answer_is_chosen":0,"answer_state":2,"answer_text":"No"}]},
            {"question_body":"Was the passenger on time?","question_id":"q2","question_stage":1,"question_answer_status":1,
             "answer_list":[{"answer_is_chosen":1,"answer_state":1,"answer_text":"Yes"},{"answer_is_chosen":0,"answer_state":2,"answer_text":"No"}]}]""",
            Array<FeedbackQuestionnaire>::class.java).toList()
        val component = EvaluateComponent(page).apply { initGlobalData(page, "o1", 1, "t1") }
        component.refreshQuestionEvaluateView(false, questions, 0)
        val answers = component.findViewById<LinearLayout>(R.id.component_container_evaluate_content)
        assertEquals(listOf("Yes", "No"), texts(answers))
        answers.getChildAt(1).performClick()
        // The answer is written back into the question object itself, which is why its status can
        // be polled.
        TestApp.await { questions[0].questionAnswerStatus == 1 }
        // It then moves on to q2, which is already answered. Only its chosen answer is listed, and
        // that row is disabled.
        assertEquals("Was the passenger on time?", component.findViewById<TextView>(R.id.component_tv_evaluate_title).text.toString())
        assertEquals(listOf("Yes"), texts(answers))
        assertFalse(answers.getChildAt(0).isEnabled)
        assertEquals("No", backend.last("dAnswerTripQuestion").param("answer_text"))
    }

    @Test
    fun tripEndCardsListEachOrderWithItsServiceLink() {
        val view = TripEndOrderView(page)
        val orders = listOf(
            TripEndOrderInfo("o1", "Order 1", "Station", "Airport", "45.00"),
            TripEndOrderInfo("o2", "Order 2", "Mall", "Park", "12.00"))
        view.initTripEndOrderView(orders, "trip_end", "https://help.driver.example", "t1")
        // The second call with the same list must replace the cards, not append to them, so there
        // are still 2.
        view.initTripEndOrderView(orders, "trip_end", "https://help.driver.example", "t1")
        val layout = view.findViewById<LinearLayout>(R.id.trip_end_order_layout)
        assertEquals(2, layout.childCount)
        // Cards are spaced by a 10dp bottom margin, converted to pixels.
        assertEquals(DisplayUtil.dp2px(10f), (layout.getChildAt(0).layoutParams as LinearLayout.LayoutParams).bottomMargin)
        assertTrue(texts(layout).containsAll(listOf("Order 2", "Mall → Park", "12.00")))
        layout.getChildAt(1).findViewById<TextView>(R.id.trip_end_order_service).performClick()
        // The service link of the second card opens a WebActivity, and the click is tracked with
        // that card's order id.
        assertEquals(WebActivity::class.java.name, shadowOf(page.application).nextStartedActivity.component!!.className)
        assertEquals("o2", OmegaSDK.events().last { it.key == "hh_trip_end_order_service_ck" }.value["oid"])
        // A null list empties the layout.
        view.initTripEndOrderView(null, "trip_end", null, null)
        assertEquals(0, layout.childCount)
    }
}
