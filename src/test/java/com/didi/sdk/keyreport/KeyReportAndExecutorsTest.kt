package com.didi.sdk.keyreport

import com.didi.sdk.keyreport.tools.KeyReportRpc
import com.didi.sdk.keyreport.unity.fromserver.EventVoteDetail
import com.didi.sdk.keyreport.userexp.entry.ExpCommentConfig
import com.didi.sdk.keyreport.userexp.entry.ExpCommentResult
import com.didi.sdk.keyreport.userexp.entry.ExpGreatRequest
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentEntry
import com.didi.sdk.keyreport.userexp.entry.ExpPostCommentRequest
import com.didi.sdk.keyreport.userexp.rpc.CarCircleRepositoryImpl
import com.didi.sdk.keyreport.userexp.rpc.CommentRepositoryImpl
import com.didi.sdk.keyreport.userexp.rpc.EventVoteRepositoryImpl
import com.didi.sdk.the_one_executors.config.ConfigManager
import com.didichuxing.apollo.sdk.Apollo
import com.didichuxing.foundation.rpc.RpcService
import com.peltelin.driver.AppTest
import com.peltelin.driver.TestApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.IOException

class KeyReportAndExecutorsTest : AppTest() {
    /** Runs [call] and waits for its answer. */
    private fun <T> answer(call: (RpcService.Callback<T>) -> Unit): Any? {
        var result: Any? = null
        call(object : RpcService.Callback<T> {
            override fun onSuccess(value: T) { result = value }
            override fun onFailure(exception: IOException) { result = exception }
        })
        TestApp.await { result != null }
        return result
    }

    @Test
    fun threadPoolConfigComesFromItsToggleAndIsKept() {
        // With no toggle set and nothing saved, both sources return the default config.
        assertEquals(ConfigManager.getDefaultConfig(), ConfigManager.getConfigFromApollo())
        assertEquals(ConfigManager.getDefaultConfig(), ConfigManager.getConfigFromSp(app))
        // The numeric trace value of 1 is read as true.
        Apollo.setToggle(ConfigManager.SP_CONFIG_NAME, true, mapOf("ioMaxSize" to 64, "trace" to 1))
        val tuned = ConfigManager.getConfigFromApollo()
        assertEquals(64, tuned.ioMaxSize)
        assertTrue(tuned.trace)
        // Saving stores the toggle's config, so the stored copy equals the one just read.
        ConfigManager.saveConfig2Sp(app)
        assertEquals(tuned, ConfigManager.getConfigFromSp(app))
    }

    @Test
    fun commentsAndLikesArePostedToTheServer() {
        val repository = CarCircleRepositoryImpl(KeyReportRpc())
        backend.answer("keyreport/comment/post", """{"errno":0,"commentId":"c1"}""")
        val posted = answer<ExpPostCommentEntry> { repository.postExpComment(ExpPostCommentRequest().apply { eventId = "e1"; content = "jam" }, it) }
        assertEquals("c1", (posted as ExpPostCommentEntry).commentId)
        assertTrue(backend.last("keyreport/comment/post").body.contains("jam"))
        backend.answer("keyreport/great/add", """{"errno":0,"greatCount":3}""")
        assertEquals(3, (answer<ExpPostCommentEntry> { repository.addExpGreat(ExpGreatRequest().apply { commentId = "c1" }, it) } as ExpPostCommentEntry).greatCount)
        // A non-zero errno arrives as an IOException whose message is the server's errmsg.
        backend.answer("keyreport/great/del", """{"errno":7,"errmsg":"not liked"}""")
        assertEquals("not liked", (answer<ExpPostCommentEntry> { repository.delExpGreat(ExpGreatRequest(), it) } as IOException).message)
    }

    @Test
    fun commentListConfigAndVotesAreFetched() {
        val comments = CommentRepositoryImpl(KeyReportRpc())
        backend.answer("keyreport/comment/list", """{"errno":0,"comments":[{"commentId":"c1","content":"slow"}]}""")
        val list = answer<ExpCommentResult> { comments.fetchCommentList(hashMapOf("eventId" to "e1"), it) } as ExpCommentResult
        assertEquals("slow", list.comments.single().content)
        backend.answer("keyreport/comment/config", """{"errno":0,"maxLength":140}""")
        assertEquals(140, (answer<ExpCommentConfig> { comments.fetchCommentConfig(hashMapOf(), it) } as ExpCommentConfig).maxLength)
        backend.answer("keyreport/vote/detail", """{"errno":0,"upCount":4,"downCount":1}""")
        val votes = answer<EventVoteDetail> { EventVoteRepositoryImpl(KeyReportRpc()).fetchEventVoteDetail(hashMapOf("eventId" to "e1"), it) } as EventVoteDetail
        assertEquals(4, votes.upCount)
    }
}
