package kotlin

import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Target
import kotlin.annotation.AnnotationTarget

/**
 * Type-use marker annotation with no members, included in generated docs.
 */
@MustBeDocumented
@Target(AnnotationTarget.TYPE)
annotation class hnwdetdtnoueirnyaqzyrwget
