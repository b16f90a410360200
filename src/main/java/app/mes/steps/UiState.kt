package app.mes.steps

/**
 * 界面状态类型的标记
 */
interface UiState

/**
 * 界面一次性事件类型的标记
 */
interface ViewEvent
