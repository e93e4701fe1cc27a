/*
 * Builds the project-creation screen by calling the Compose Composer directly. Each instance is a
 * composable lambda. Which secondary constructor built it fixes its mode, and invoke picks a
 * layout from that mode. Mode 0 lays out a padded column of three text inputs bound to nameState,
 * idState and websiteState, followed by a button for choosing an existing project and a Next
 * button. Any other mode shows a scrolling column with two header sections and a template grid,
 * then, depending on screenState, a form that ends in a create button. The buttons report back
 * only by writing into the shared states; for example, nextAction receives "next" or "create".
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.runtime.ExperimentalComposeRuntimeApi::class)

package app.studio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import app.ui2.ComposerCalls.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import app.ui2.ComposerCalls.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import app.ui2.ComposerCalls.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui2.ComposerCalls.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.ui2.AppComponents
import app.ui2.AppUtils
import common.StateFieldContent
import common.TemplateGridContent
import grid.GridLayouts
import ui.applin.core.ComposeCalls as ComposeKt

// Project creation content composable.
class CreateProjectContent private constructor(
val mode:Int,
val screenState:MutableIntState,
val nameState:MutableState<String>,
val idState:MutableState<String>,
val websiteState:MutableState<String>,
val nextAction:MutableState<String>
):(Any,Composer,Int)->Unit {
/**
 * Putting screenState first selects mode 1, the scrolling template layout. The two secondary
 * constructors differ only in parameter order, so swapping the arguments switches the layout.
 */
constructor (
screenState:MutableIntState,
nameState:MutableState<String>,
idState:MutableState<String>,
websiteState:MutableState<String>,
nextAction:MutableState<String>
):this(1,screenState,nameState,idState,websiteState,nextAction)
/**
 * Putting nameState first selects mode 0, the compact three-field form.
 */
constructor (
nameState:MutableState<String>,
idState:MutableState<String>,
websiteState:MutableState<String>,
screenState:MutableIntState,
nextAction:MutableState<String>
):this(0,screenState,nameState,idState,websiteState,nextAction)
@Suppress("UNCHECKED_CAST")
override fun invoke(
c:Any,
composer:Composer,
changed:Int
) {
val projectMode=mode
val colScreenState=screenState
val nameProject=nameState
val idProject=idState
val websiteProject=websiteState
val action=nextAction
// Only 0 picks the compact form; every other value, including 1, falls through to the scrolling
// layout.
when(projectMode) {
0 -> {
// The body runs only when shouldExecute approves, based on the changed bits; otherwise
// skipToGroupEnd keeps the content emitted last time.
if(composer.shouldExecute((changed and 0x11)!=16,changed and 1)){
val modifier=Modifier
val columnModifier=modifier.padding(start=32.dp,end=32.dp)
val measurePolicy=columnMeasurePolicy(Arrangement.Top,Alignment.Start,composer,0)
val keyHash=composer.compositeKeyHashCode.hashCode()
val localMap=composer.currentCompositionLocalMap
val materialized=materializeModifier(composer,columnModifier)
val factory=ComposeUiNode.Constructor
// Opens the column's layout node. A new ComposeUiNode is created on first composition and the
// existing one is reused afterwards; endNode closes it after the children.
composer.startReusableNode()
if(composer.inserting){
composer.createNode(factory)
}else{
composer.useNode()
}
// Node properties are written in a fixed order: measure policy, resolved composition locals, key
// hash and finally the modifier.
Updater<ComposeUiNode>(composer).set(measurePolicy,ComposeUiNode.SetMeasurePolicy)
Updater<ComposeUiNode>(composer).set(localMap,ComposeUiNode.SetResolvedCompositionLocals)
val setKeyHash=ComposeUiNode.SetCompositeKeyHash
// The key hash is remembered in the slot table and pushed to the node only while inserting or when
// it differs from the stored value.
if(composer.inserting||composer.rememberedValue()!=keyHash){
composer.updateRememberedValue(keyHash)
composer.apply(keyHash,setKeyHash)
}
Updater<ComposeUiNode>(composer).set(materialized,ComposeUiNode.SetModifier)
val nameValue=nameProject.value
val nameKeyboard=KeyboardOptions(keyboardType=KeyboardType.Text)
val nameLabel=AppUtils.translate("@project_name")
// Each handler is created once. On first composition rememberedValue returns Composer.Empty, so
// the lambda is built and stored; later passes reuse the same instance, which gives TextInput a
// stable callback.
var onNameChange=composer.rememberedValue()
if(onNameChange===Composer.Empty){
onNameChange={value:String->nameProject.value=value}
composer.updateRememberedValue(onNameChange)
}
// Typing writes straight into nameState, and the next composition reads the new text back as
// nameValue.
AppComponents.TextInput(nameValue,onNameChange as (String)->Unit,false,false,0,false,0,0,0L,0L,0L,0L,0L,0L,0L,nameLabel,nameKeyboard,null,modifier,composer,48,102236160,163836)
AppComponents.Gap(0,0,composer,1)
val idValue=idProject.value
val idKeyboard=KeyboardOptions(keyboardType=KeyboardType.Text)
val idLabel=AppUtils.translate("@project_id_e_g_ir_applin")
var onIdChange=composer.rememberedValue()
if(onIdChange===Composer.Empty){
onIdChange={value:String->idProject.value=value}
composer.updateRememberedValue(onIdChange)
}
AppComponents.TextInput(idValue,onIdChange as (String)->Unit,false,false,0,false,0,0,0L,0L,0L,0L,0L,0L,0L,idLabel,idKeyboard,null,modifier,composer,48,102236160,163836)
AppComponents.Gap(0,0,composer,1)
val websiteValue=websiteProject.value
val websiteKeyboard=KeyboardOptions(keyboardType=KeyboardType.Text)
val websiteLabel=AppUtils.translate("@official_website")
var onWebsiteChange=composer.rememberedValue()
if(onWebsiteChange===Composer.Empty){
onWebsiteChange={value:String->websiteProject.value=value}
composer.updateRememberedValue(onWebsiteChange)
}
AppComponents.TextInput(websiteValue,onWebsiteChange as (String)->Unit,false,false,0,false,0,0,0L,0L,0L,0L,0L,0L,0L,websiteLabel,websiteKeyboard,null,modifier,composer,48,102236160,163836)
AppComponents.Gap(0,0,composer,1)
// This button gets surface and primary colors from LocalColorScheme, while the Next button below
// passes Color(0) in those positions.
val existing=AppUtils.translate("@select_an_existing_project")
val surfaceColor=composer.consume(LocalColorScheme).surface
val primaryColor=composer.consume(LocalColorScheme).primary
var onExistingClick=composer.rememberedValue()
if(onExistingClick===Composer.Empty){
// ScreenAction receives the shared screenState and the value 0, and is remembered like the
// lambdas.
onExistingClick=ScreenAction(colScreenState,0)
composer.updateRememberedValue(onExistingClick)
}
AppComponents.ActionButton(surfaceColor,existing,0,0,primaryColor,0,0,onExistingClick as ()->Unit,composer,12586368,96)
AppComponents.Gap(0,0,composer,1)
val next=AppUtils.translate("@next")
var onNextClick=composer.rememberedValue()
if(onNextClick===Composer.Empty){
// Next only records "next" in nextAction; the click itself changes nothing else here.
onNextClick={action.value="next"}
composer.updateRememberedValue(onNextClick)
}
AppComponents.ActionButton(Color(0),next,0,0,Color(0),0,0,onNextClick as ()->Unit,composer,12586368,113)
AppComponents.Gap(0,0,composer,1)
// Closes the column node. Every startReusableNode needs exactly one endNode, or the emitted node
// tree falls out of step with the composer.
composer.endNode()
}else{
composer.skipToGroupEnd()
}
}
else -> {
if(composer.shouldExecute((changed and 0x11)!=16,changed and 1)){
val modifier=Modifier
// The outer column fills the screen and scrolls vertically with a remembered scroll state, so the
// grid plus the form may be taller than the viewport.
val scrollModifier=modifier.fillMaxSize().verticalScroll(rememberScrollState(composer),true)
val topArrangement=Arrangement.Top
val startAlignment=Alignment.Start
val measurePolicy=columnMeasurePolicy(topArrangement,startAlignment,composer,0)
val keyHash=composer.compositeKeyHashCode.hashCode()
val localMap=composer.currentCompositionLocalMap
val materialized=materializeModifier(composer,scrollModifier)
val factory=ComposeUiNode.Constructor
composer.startReusableNode()
if(composer.inserting){
composer.createNode(factory)
}else{
composer.useNode()
}
val setMeasurePolicy=ComposeUiNode.SetMeasurePolicy
Updater<ComposeUiNode>(composer).set(measurePolicy,setMeasurePolicy)
val setLocals=ComposeUiNode.SetResolvedCompositionLocals
Updater<ComposeUiNode>(composer).set(localMap,setLocals)
val setKeyHash=ComposeUiNode.SetCompositeKeyHash
if(composer.inserting||composer.rememberedValue()!=keyHash){
composer.updateRememberedValue(keyHash)
composer.apply(keyHash,setKeyHash)
}
val setModifier=ComposeUiNode.SetModifier
Updater<ComposeUiNode>(composer).set(materialized,setModifier)
// Two StudioActions sections, the header and then the subheader, come before the template grid.
ComposeKt.Section(0,"gone",StudioActions.headerContent,composer,432,1)
ComposeKt.Section(0,"gone",StudioActions.subheaderContent,composer,432,1)
AppComponents.Gap(15,6,composer,0)
// Eight templates, each made of an icon spec and a translation key. This list is built anew on
// every composition.
val projectList=listOf(
ListAction("bi bi-app","@blank_app"),
ListAction("bi bi-browser-chrome:cyan","@web_app"),
ListAction("bi bi-book:error","@e_book_app"),
ListAction("bi bi-layout-sidebar:magenta","@super_app"),
ListAction("bi bi-chat","@chat_app"),
ListAction("bi bi-wordpress:primary","@wc"),
ListAction("bi bi-git","@clone_app"),
ListAction("bi bi-paint-bucket:primary","@install_theme")
)
val gridModifier=modifier.fillMaxWidth()
val gridPadding=PaddingValues(16.dp,16.dp,16.dp,16.dp)
val gridSpacing=Arrangement.spacedBy(16.dp)
// gridContent is rebuilt on first composition or whenever changedInstance reports a list instance
// other than the one seen last time.
val listChanged=composer.changedInstance(projectList)
var gridContent=composer.rememberedValue()
if(listChanged||gridContent===Composer.Empty){
// TemplateGridContent receives 4, the shared screenState and the template list.
gridContent=TemplateGridContent(4,colScreenState,projectList)
composer.updateRememberedValue(gridContent)
}
GridLayouts.Grid(gridModifier,null,gridPadding,gridSpacing,null,null,false,null,gridContent as (Any?)->Unit,composer,24966,490)
// The project form is skipped for states 6, 7 and -1.
val skippedScreens=setOf(6,7)
if(!skippedScreens.contains(colScreenState.intValue)&&colScreenState.intValue!=-1){
// Each branch uses its own replace group, so the composer can tell the shown form apart from the
// empty branch. For example, when screenState moves from 2 to 6, the form group is swapped for the
// empty one.
composer.startReplaceGroup(-799703380)
val formModifier=modifier.padding(start=32.dp,end=32.dp)
val formPolicy=columnMeasurePolicy(topArrangement,startAlignment,composer,0)
val formKeyHash=composer.compositeKeyHashCode.hashCode()
val formLocalMap=composer.currentCompositionLocalMap
val formMaterialized=materializeModifier(composer,formModifier)
// A nested padded column node sits inside the scrolling one. It reuses the outer factory and
// setters, and its endNode must come before its replace group ends.
composer.startReusableNode()
if(composer.inserting){
composer.createNode(factory)
}else{
composer.useNode()
}
Updater<ComposeUiNode>(composer).set(formPolicy,setMeasurePolicy)
Updater<ComposeUiNode>(composer).set(formLocalMap,setLocals)
if(composer.inserting||composer.rememberedValue()!=formKeyHash){
composer.updateRememberedValue(formKeyHash)
composer.apply(formKeyHash,setKeyHash)
}
Updater<ComposeUiNode>(composer).set(formMaterialized,setModifier)
// Each field is a StateFieldContent over its own state. rememberComposableLambda wraps it under a
// fixed key so the lambda instance survives recomposition.
ComposeKt.Section(0,"gone",rememberComposableLambda(1818039033,true,StateFieldContent(nameProject,25),composer),composer,432,1)
AppComponents.Gap(0,0,composer,1)
ComposeKt.Section(0,"gone",rememberComposableLambda(-188992926,true,StateFieldContent(idProject,26),composer),composer,432,1)
AppComponents.Gap(0,0,composer,1)
// Only states 1 and 5 also ask for a website.
if(setOf(1,5).contains(colScreenState.intValue)){
// Website branch: state 5, for example, adds the website section and a gap, while state 2 takes
// the empty group.
composer.startReplaceGroup(-1893414011)
ComposeKt.Section(0,"gone",rememberComposableLambda(-630971970,true,StateFieldContent(websiteProject,27),composer),composer,432,1)
AppComponents.Gap(0,0,composer,1)
composer.endReplaceGroup()
}else{
composer.startReplaceGroup(-1892905642)
composer.endReplaceGroup()
}
val createdTitle=AppUtils.translate("@create_project")
var onCreateClick=composer.rememberedValue()
if(onCreateClick===Composer.Empty){
// Create writes "create" into nextAction, the same channel the mode 0 Next button uses for "next".
onCreateClick={action.value="create"}
composer.updateRememberedValue(onCreateClick)
}
AppComponents.ActionButton(Color(0),createdTitle,0,0,Color(0),0,0,onCreateClick as ()->Unit,composer,12586368,113)
AppComponents.Gap(0,0,composer,1)
composer.endNode()
composer.endReplaceGroup()
}else{
composer.startReplaceGroup(980704773)
composer.endReplaceGroup()
}
// Closes the outer scrolling column.
composer.endNode()
}else{
composer.skipToGroupEnd()
}
}
}
}
}
