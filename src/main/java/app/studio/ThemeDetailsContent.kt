/*
 * Shows the details of one theme release in a padded column, followed by Preview and Next buttons.
 * Two collapsible parts share tabState. Clicking the details title sets it to "info" and reveals
 * the version, version code, license, designer and price rows; clicking the summary title sets
 * "sum" and reveals the summary text, so only one part is open at a time. Preview only sets
 * previewState to "preview", and Next hands target and navigator to a StepAction. The theme's
 * fields are read on each composition, while the click handlers are remembered across
 * compositions.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeRuntimeApi::class)

package app.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import app.ui2.ComposerCalls.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui2.ComposerCalls.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppUtils
import app.ui2.ItemRelease
import app.studio.StepAction

// Theme details content composable.
class ThemeDetailsContent(
val theme:ItemRelease,
val icon:String,
val target:String,
val tabState:MutableState<String>,
val previewState:MutableState<String>,
val navigator:MutableIntState
):(ColumnScope,Composer,Int)->Unit {
@Suppress("UNCHECKED_CAST")
override fun invoke(
c:ColumnScope,
composer:Composer,
changed:Int
){
val themeObject=theme
val detailIcon=icon
val nextTarget=target
val colTabState=tabState
val colPreviewState=previewState
val colNavigator=navigator
// When shouldExecute reports nothing to redo, skipToGroupEnd leaves the earlier output in place.
if(composer.shouldExecute((changed and 0x11)!=16,changed and 1)){
val modifier=Modifier
val columnModifier=modifier.padding(start=32.dp,end=32.dp)
val measurePolicy=columnMeasurePolicy(Arrangement.Top,Alignment.Start,composer,0)
val keyHash=composer.compositeKeyHashCode.hashCode()
val localMap=composer.currentCompositionLocalMap
val materialized=materializeModifier(composer,columnModifier)
val factory=ComposeUiNode.Constructor
// Follows the same node sequence as CreateProjectContent: create or reuse the node, set the
// policy, locals, key hash and modifier, then endNode at the very end.
composer.startReusableNode()
if(composer.inserting){
composer.createNode(factory)
}else{
composer.useNode()
}
Updater<ComposeUiNode>(composer).set(measurePolicy,ComposeUiNode.SetMeasurePolicy)
Updater<ComposeUiNode>(composer).set(localMap,ComposeUiNode.SetResolvedCompositionLocals)
val setKeyHash=ComposeUiNode.SetCompositeKeyHash
if(composer.inserting||composer.rememberedValue()!=keyHash){
composer.updateRememberedValue(keyHash)
composer.apply(keyHash,setKeyHash)
}
Updater<ComposeUiNode>(composer).set(materialized,ComposeUiNode.SetModifier)
// The header receives the theme's own icon, a paint-bucket icon spec, the theme name and the icon
// given to this content.
StudioActions.Header(themeObject.icon,"bi bi-paint-bucket:primary",0,themeObject.name,detailIcon,composer,48,4)
val detailsTitle=AppUtils.translate("@theme_details")
// Created once and reused on later compositions; the lambda only sets tabState to "info".
var onDetailsClick=composer.rememberedValue()
if(onDetailsClick===Composer.Empty){
onDetailsClick={colTabState.value="info"}
composer.updateRememberedValue(onDetailsClick)
}
AppComponents.SectionTitle("",detailsTitle,0L,onDetailsClick as ()->Unit,composer,3078,4)
if(colTabState.value=="info"){
// Every conditional gets its own replace group, with an empty group on the false side, so rows
// that appear or vanish never misalign the remembered slots of later siblings.
composer.startReplaceGroup(716210051)
AppComponents.InfoRow(AppUtils.translate("@theme_version"),themeObject.version,0L,0,null,0L,0,null,modifier,modifier,modifier,0,false,composer,905969664,6,6396)
AppComponents.InfoRow(AppUtils.translate("@theme_version_code"),themeObject.versionCode.toString(),0L,0,null,0L,0,null,modifier,modifier,modifier,0,false,composer,905969664,6,6396)
AppComponents.InfoRow(AppUtils.translate("@theme_license"),themeObject.license,0L,0,null,0L,0,null,modifier,modifier,modifier,0,false,composer,905969664,6,6396)
// The designer row is left out when developer is an empty string.
if(themeObject.developer.isNotEmpty()){
composer.startReplaceGroup(717246071)
AppComponents.InfoRow(AppUtils.translate("@designer"),themeObject.developer,0L,0,null,0L,0,null,modifier,modifier,modifier,0,false,composer,905969664,6,6396)
composer.endReplaceGroup()
}else{
composer.startReplaceGroup(717585273)
composer.endReplaceGroup()
}
// At most one price row appears, because isUsd() chooses between USD and IRT. A zero price hides
// the row; for example, isUsd() false with irt 0 shows no price at all.
if(AppUtils.isUsd()&&themeObject.usd>0f){
composer.startReplaceGroup(717684814)
AppComponents.InfoRow(AppUtils.translate("@theme_price"),AppUtils.formatUsd(themeObject.usd),0L,0,null,0L,0,null,modifier,modifier,modifier,0,false,composer,905969664,6,6396)
composer.endReplaceGroup()
}else{
composer.startReplaceGroup(718032665)
composer.endReplaceGroup()
}
if(!AppUtils.isUsd()&&themeObject.irt>0f){
composer.startReplaceGroup(718133198)
AppComponents.InfoRow(AppUtils.translate("@theme_price"),AppUtils.formatIrt(themeObject.irt),0L,0,null,0L,0,null,modifier,modifier,modifier,0,false,composer,905969664,6,6396)
composer.endReplaceGroup()
}else{
composer.startReplaceGroup(718481049)
composer.endReplaceGroup()
}
composer.endReplaceGroup()
}else{
composer.startReplaceGroup(718506841)
composer.endReplaceGroup()
}
if(themeObject.summary.isNotEmpty()){
composer.startReplaceGroup(718568376)
val infoTitle=AppUtils.translate("@theme_summary")
var onSummaryClick=composer.rememberedValue()
if(onSummaryClick===Composer.Empty){
onSummaryClick={colTabState.value="sum"}
composer.updateRememberedValue(onSummaryClick)
}
AppComponents.SectionTitle(infoTitle,null,0L,onSummaryClick as ()->Unit,composer,3072,6)
// Both branches open a group, and the single endReplaceGroup after them closes whichever one was
// opened; the call after that closes the summary group.
if(colTabState.value=="sum"){
composer.startReplaceGroup(1131562968)
AppComponents.BodyText(themeObject.summary,0L,0,null,0,null,0,0,composer,0,254)
}else{
composer.startReplaceGroup(718728057)
}
composer.endReplaceGroup()
composer.endReplaceGroup()
}else{
composer.startReplaceGroup(718753849)
composer.endReplaceGroup()
}
AppComponents.Gap(0,0,composer,1)
AppComponents.Gap(0,0,composer,1)
val actionTitle=AppUtils.translate("@theme_preview")
val surfaceColor=composer.consume(LocalColorScheme).surface
val primaryColor=composer.consume(LocalColorScheme).primary
var onPreviewClick=composer.rememberedValue()
if(onPreviewClick===Composer.Empty){
onPreviewClick={colPreviewState.value="preview"}
composer.updateRememberedValue(onPreviewClick)
}
AppComponents.ActionButton(surfaceColor,actionTitle,0,0,primaryColor,0,0,onPreviewClick as ()->Unit,composer,12586368,96)
AppComponents.Gap(0,0,composer,1)
val nextTitle=AppUtils.translate("@next")
// This handler, unlike the others, is rebuilt whenever target differs from the value seen last
// time, so StepAction always holds the current target; 4 is passed as is.
val targetChanged=composer.changed(nextTarget)
var onNextClick=composer.rememberedValue()
if(targetChanged||onNextClick===Composer.Empty){
onNextClick=StepAction(4,nextTarget,colNavigator)
composer.updateRememberedValue(onNextClick)
}
AppComponents.ActionButton(Color(0),nextTitle,0,0,Color(0),0,0,onNextClick as ()->Unit,composer,3456,113)
AppComponents.Gap(0,0,composer,1)
// Ends the column node opened at the top.
composer.endNode()
}else{
composer.skipToGroupEnd()
}
}
}
