/*
 * Overrides c to return the calling thread's ThreadLocalRandom instance.
 */
package app.random

import z40.a_2
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class RandomProvider : a_2() {
    override fun c(): Random {
        return ThreadLocalRandom.current()
    }
}
