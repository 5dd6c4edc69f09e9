package app.proxy.flow.rule

import app.ad.plaque.model.SceneFragmentFactory

/** 没有页面的流程来源：同场景类来源，不开页面 */
class FallbackRule(val flowSpec: RuleRouter.FlowSpec) : FragmentBinder by SceneFragmentFactory(flowSpec)
