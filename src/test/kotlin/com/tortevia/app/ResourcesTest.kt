package com.tortevia.app

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    /** Every id in R.java names its own resource in the APK that aapt built: the pins hold. */
    @Test
    fun everyIdInRResolvesToItsResource() {
        val res = RuntimeEnvironment.getApplication().resources
        val ids = R::class.java.declaredClasses.flatMap { type ->
            type.declaredFields.map { "com.tortevia.app:${type.simpleName}/${it.name}" to it.getInt(null) }
        }
        assert(ids.size > 400)
        ids.forEach { (name, id) -> assertEquals(name, res.getResourceName(id)) }
    }
}
