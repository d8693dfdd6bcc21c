package com.renretix.koin

import org.koin.dsl.module

/**
 * The modules whose declarations stand in their own objects.
 */
val helpersModule = module(moduleDeclaration = HelpersModuleBody)

val commandModule = module(moduleDeclaration = CommandModuleBody)

val flowsImplModule = module(moduleDeclaration = FlowsImplModuleBody)

val wrappersModule = module(moduleDeclaration = WrappersModuleDeclarations)

val managersModule = module(moduleDeclaration = ManagersModuleDefinition)
