package app.common

/**
 * 按本列表的顺序保留在 other 中有匹配的元素, 结果取 other 中与之匹配的元素
 */
fun <T> List<T>.intersectSteps(other: List<T>, match: (T, T) -> Boolean): List<T> =
    mapNotNull { item -> other.firstOrNull { match(item, it) } }
