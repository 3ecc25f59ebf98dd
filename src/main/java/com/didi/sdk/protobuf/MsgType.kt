package com.didi.sdk.protobuf

/** The push message types under the package MsgGateUpload names. */
typealias MsgType = com.didi.sdk.foundation.protobuf.MsgType
