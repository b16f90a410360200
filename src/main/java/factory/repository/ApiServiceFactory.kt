/*
 * Implements Function0 so that FactoryRepository can pass it straight to lazy() as the builder of
 * the shared WorkOrderService.
 */
package factory.repository

import app.network.ServiceFactory

object ApiServiceFactory : Function0<WorkOrderService> {
    override fun invoke(): WorkOrderService {
        return ServiceFactory.create(WorkOrderService::class.java)
    }
}
