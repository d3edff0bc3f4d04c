/*
 * Class annotation that holds a layout resource id. @Retention with no argument keeps it at
 * runtime, which reflective getAnnotation lookups need.
 */
package ru.vellavio.srochnodengi.common

import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention
annotation class Layout(val value: Int = -1)
