/*
 * Enum of three share origins that carries no data of its own.
 */
package share;

/**
 * 分享来源，决定分享时是否带链接（见 ShareManager）
 */
public enum ShareSource {
    NONE,
    FLIGHT_DYNAMICS,
    TRAVEL_DETAIL
}
