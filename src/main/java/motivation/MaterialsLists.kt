package motivation

import android.content.Context
import brivarix.BrivarixJsonLoader
import rulesofsuccess.RulesOfSuccessJsonLoader

/** The motivators list, read from the app's assets. */
internal fun loadBrivarix(context: Context): List<*> = BrivarixJsonLoader(context).loadBrivarix() as List<*>

/** The rules of success, read from the app's assets. */
internal fun loadRulesOfSuccess(context: Context): List<*> = RulesOfSuccessJsonLoader(context).loadRules() as List<*>
