/*
 * Lists fourteen anchor points: four outer edges, four CONTENT_ edges, two centres and four
 * edge-centre variants.
 */
package layout

/**
 * 锚点边枚举
 */
enum class AnchorEdge {
    LEFT,
    TOP,
    RIGHT,
    BOTTOM,
    CONTENT_LEFT,
    CONTENT_TOP,
    CONTENT_RIGHT,
    CONTENT_BOTTOM,
    CENTER_X,
    CENTER_Y,
    LEFT_EDGE_CENTER_X,
    TOP_EDGE_CENTER_Y,
    RIGHT_EDGE_CENTER_X,
    BOTTOM_EDGE_CENTER_Y
}
