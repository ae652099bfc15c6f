/*
 * Contract for list items that expose an optional group title.
 */
package app.item

/**
 * 列表中带分组标题的条目，相邻条目标题相同时归为一组
 */
interface TitledItem {
    val title: String?
}
