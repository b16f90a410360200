/*
 * Two suspend functions that return their list unchanged as List<*>, so step and worker lists
 * serve directly as options.
 */
package viewmodel

import com.renberia.module.mes.common.data.bean.Step
import com.renberia.module.mes.common.data.bean.Worker

/**
 * 工序列表作为报工统计工序选项
 */
class StepOptionsLambda : suspend (List<Step>) -> List<*> {
    override suspend fun invoke(steps: List<Step>): List<*> = steps
}

/**
 * 员工列表作为报工统计员工选项
 */
class WorkerOptionsLambda : suspend (List<Worker>) -> List<*> {
    override suspend fun invoke(workers: List<Worker>): List<*> = workers
}
