/*
 * ThrowableSuppressor subclass whose createStrategy hook returns a new RandomProvider on each
 * call; the class stays open for subclassing.
 */
package app.obterix.provider

import random.RandomStrategy
import app.random.RandomProvider
import app.util.throwable.ThrowableSuppressor

open class ObteRixProvider : ThrowableSuppressor() {
    override fun createStrategy(): RandomStrategy {
        return RandomProvider()
    }
}
