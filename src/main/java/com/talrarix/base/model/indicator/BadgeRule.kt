/*
 * Pairs an anchor edge with an integer offset, both mutable after construction.
 */
package com.talrarix.base.model.indicator

import layout.AnchorEdge

class BadgeRule(
        var anchor: AnchorEdge,
        var offset: Int
)
