/*
 * Factory extension that builds the use case around a given repository.
 */
package com.tortevia.app.datastore

fun FileManageUseCase.Factory.build(fileManageRepository: FileManageRepository): FileManageUseCase = FileManageUseCaseImpl(fileManageRepository)
