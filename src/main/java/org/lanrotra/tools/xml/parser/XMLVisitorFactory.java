/*
 * Abstract base that turns an XML stream into a CTXMLElement tree and keeps a list of
 * element-to-substitute bindings. readAndLoadXML parses the stream with dom4j, asks the subclass
 * for a visitor for the root element, and returns that visitor's parserNode result if it is a
 * CTXMLElement. addBindMap fills the binding list. isSameItems follows bindings forward from an
 * element to its substitutes. getFullElementBySubstitution walks them backward until an element's
 * type name matches. loadElementAtts and putAttsToElement share one attribute map, so attributes
 * read from one element can be written onto another.
 */
package org.lanrotra.tools.xml.parser;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.lanrotra.util.UtilTools;

public abstract class XMLVisitorFactory {

	/**
	 * 需要重载的抽象方法
	 * @param xmlEle 原始的xml元素
	 * @return IXmlVisitorParserable 可处理解析,保存的实体对象
	 */
	public abstract IXmlVisitorParserable createXMLVisitorParser(Element xmlEle);

	/**
	 * 创建抽象实体,直接使用类名进行创建的工厂所使用的
	 * @param className 需要创建的类名
	 * @return IXmlVisitorParserable 可处理解析,保存的实体对象
	 */
	public abstract IXmlVisitorParserable createXMLVisitorParserByName(String className);
	/**
	 * 更据节点元素类型创建解析实体对象
	 * @param node 需要创建的类型
	 * @return IXmlVisitorParserable 可处理解析,保存的实体对象
	 */
	public abstract IXmlVisitorParserable createXMLVisitorParserByCTXMLElement(CTXMLElement node);
	/**
	 * 默认实现返回null
	 * @param elementTypeName
	 * @return 创建一个可进行解析的对象
	 */
	public IXmlVisitorParserable createXMLVisitorParserByElmentTypeName(String elementTypeName){
		return null;
	}
	/**
	 * 按文件名加载xml文件, 默认实现返回null
	 * @param xmlFile 文件名称
	 * @return CTXMLElement 默认返回null
	 */
	public CTXMLElement readAndLoadXML(String xmlFile) throws Exception{
		return null;
	}

	public CTXMLElement readAndLoadXML(InputStream xmlFile) throws Exception {
		CTXMLElement result = null;
		if(xmlFile == null){
			return result;
		}
		// External general entities, external parameter entities and external DTD loading are all
		// switched off, so parsing reads no outside resources; a reader that rejects a feature
		// throws out of this method.
		SAXReader reader = new SAXReader();//创建解析器对象
		// 不解析外部实体
		reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
		reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		Document doc = reader.read(xmlFile);
		if(doc == null){
			throw new Exception("File:" +  xmlFile + "cannot be open. ");
		}
		//创建根节点解析对象
		IXmlVisitorParserable able = this.createXMLVisitorParser(doc.getRootElement());
		if(able == null){
			return result;
		}
		Object reobject = able.parserNode(doc.getRootElement());
		// A result that is not a CTXMLElement, null included, is dropped and null is returned.
		if(reobject instanceof CTXMLElement){
			result = (CTXMLElement)reobject;
		}
		return result;
	}
	/**
	 * 更据表单元素名称获得元素实体的对应类型名称, 默认实现返回空字符串
	 * @param confElementName 表单元素名称
	 * @return String 类型名称
	 */
	public String getTypeNameForElement(String confElementName) {
		String result = "";
		return result;
	}
	/**
	 * 更据对象类型名字获得目前表单元素名称, 默认实现返回空字符串
	 * @param strType 类名称
	 * @return String 节点表单元素名称
	 */
	public String getElementForType(String strType) {
		String result = "";
		return result;
	}
	/**
	 * Maps trimmed attribute names to trimmed values for one element at a time, because every load
	 * clears it first.
	 */
	private  Map<String,String> rootElmentAtts = new HashMap<String,String>();
	/**
	 * 加载节点参数
	 * @param element
	 */
	public void loadElementAtts(Element element) {
		if(element == null){
			return;
		}
		if(rootElmentAtts == null){
			rootElmentAtts = new HashMap<String,String>();
		}
		rootElmentAtts.clear();
		List atts = element.attributes();
		if(UtilTools.isNull(atts)){
			return;
		}
		int mSize = atts.size();
		for(int ii=0;ii<mSize;ii++){
			// Entries that are Element objects are stored by name and text, the same way as
			// attributes.
			if(atts.get(ii) instanceof Attribute){
				Attribute attribute = (Attribute)atts.get(ii);
				String key = UtilTools.getTrim(attribute.getName());
				String value = UtilTools.getTrim(attribute.getText());
				rootElmentAtts.put(key, value);
			}else if (atts.get(ii) instanceof Element) {
				Element pElement = (Element)atts.get(ii);
				String key = UtilTools.getTrim(pElement.getName());
				String value = UtilTools.getTrim(pElement.getText());
				rootElmentAtts.put(key, value);
			}

		}
	}
	/**
	 * 将已加载的节点参数写入元素属性
	 * @param element
	 */
	public void putAttsToElement(Element element) {
		if(element == null){
			return;
		}
		if(rootElmentAtts == null){
			return;
		}
		// Values are looked up by the trimmed key, which finds them because loadElementAtts
		// already stored trimmed keys.
		Object[] keys =rootElmentAtts.keySet().toArray();
		for(int ii = 0;ii<keys.length;ii++){
			if(keys[ii] instanceof String){
				String keyElement = UtilTools.getTrim((String)keys[ii]);
				String value = UtilTools.getTrim(rootElmentAtts.get(keyElement));
				// Values for which UtilTools.isNull holds are not written as attributes.
				if(UtilTools.isNull(value)){

				}else{
					element.addAttribute(keyElement, value);
				}
			}
		}
	}
	/**
	 * 元素与替代元素之间的绑定关系
	 */

	protected ArrayList<BindMapClass> BindMap = new ArrayList<BindMapClass>();
	/**
	 * Both names are trimmed before storing, and the call does nothing if either is blank.
	 */
	public void addBindMap(String element, String subElement){
		if(UTools.isNullOrEmpty(element)){
			return;
		}
		if(UTools.isNullOrEmpty(subElement)){
			return;
		}
		if(BindMap==null){
			BindMap = new ArrayList<BindMapClass>();
		}
		BindMapClass BindElement = new BindMapClass(UTools.getTrim(element),UTools.getTrim(subElement));
		BindMap.add(BindElement);
	}
	public boolean isSameItems(String element01, String subElement) {
		boolean Result = false;
		if(UTools.isNullOrEmpty(element01)){
			return Result;
		}
		if(UTools.isNullOrEmpty(subElement)){
			return Result;
		}
		String tmpelement01 = UTools.getTrim(element01);
		String tmpsubElement = UTools.getTrim(subElement);
		// Equal trimmed names match without looking at any binding.
		if(tmpelement01.equals(tmpsubElement)){
			return true;
		}
		if(BindMap==null){
			return Result;
		}
		if(BindMap.size()==0){
			return Result;
		}
		// Works on a copy so that removing used bindings below leaves BindMap untouched.
		ArrayList<BindMapClass> tmpArray = new ArrayList<BindMapClass>();
		tmpArray.addAll(BindMap);

		Queue<String> queue = new LinkedList<String>();
		int mSize = tmpArray.size();
		BindMapClass BindClass = null;
		// A direct binding from element01 to subElement answers at once.
		for(int ii=0;ii<mSize;ii++){
			BindClass = tmpArray.get(ii);
			if(BindClass.isBind(tmpelement01, tmpsubElement)){
				return true;
			}
		}
		int nCount = 0;
		String sub = "";
		mSize = tmpArray.size();
		// Queues every direct substitute of element01 and drops those bindings. nCount advances
		// only when nothing is removed, because remove shifts the next entry into the same index.
		while((nCount < mSize) && (mSize > 0)){
			BindClass = tmpArray.get(nCount);
			sub = BindClass.getSubstitute(tmpelement01);
			if(!UTools.isNullOrEmpty(sub)){
				queue.offer(sub);
				tmpArray.remove(nCount);
				mSize = tmpArray.size();
			}else{
				nCount++;
			}
		}
		mSize = tmpArray.size();
		String subElementEx = "";
		// Breadth-first walk. Each queued name is checked for a binding to subElement and its own
		// substitutes are queued. Each used binding is removed, so it is followed at most once and
		// cycles end. Example: with bindings A→B and B→C, the call ("A","C") queues B, then finds
		// B→C and returns true; ("C","A") returns false because only the forward direction is
		// followed.
		while(!queue.isEmpty()){
			subElementEx = queue.poll();
			if(UTools.isNullOrEmpty(subElementEx)){
				break;
			}
			nCount =  0;
			while((nCount < mSize)&&(mSize > 0)){
				BindClass = tmpArray.get(nCount);
				if(BindClass.isBind(subElementEx , tmpsubElement)){
					return true;
				}
				sub = BindClass.getSubstitute(subElementEx);
				if(!UTools.isNullOrEmpty(sub)){
					queue.offer(sub);
					tmpArray.remove(nCount);
					mSize = tmpArray.size();
				}else{
					nCount++;
				}
			}
		}
		return Result;
	}
	/**
	 * Find the element bound to elementName whose type name equals typeName
	 * @param elementName
	 * @param typeName
	 * @return the found element name, or the trimmed elementName if none
	 * @throws Exception
	 */
	public String getFullElementBySubstitution(String elementName, String typeName)throws Exception{
		String result = "";
		if(UtilTools.isNull(elementName)){
			return result;
		}
		String tmpElementName = UtilTools.getTrim(elementName);
		String tmpInTypeName = UtilTools.getTrim(typeName);
		String tmpBoundElementName = "";
		String tmpTypeName = "";
		if(BindMap == null){
			return result;
		}
		// Searches backward from elementName through elements whose substitute it is, breadth
		// first. Example: with bindings X→Y and Z→X, where only Z has typeName, the call with "Y"
		// queues X, rejects it, queues Z, and returns "Z". elementName itself is never
		// type-checked.
		Queue<String> queue = new LinkedList<String>();
		pullArrayToQueue(queue, elementName);
		while(!queue.isEmpty()){
			tmpBoundElementName = queue.poll();
			if(tmpBoundElementName==null){
				break;
			}
			tmpTypeName = UtilTools.getTrim(getTypeNameForElement(tmpBoundElementName));
			// With the default getTypeNameForElement returning "", only a blank typeName can match
			// unless a subclass overrides it.
			if(tmpTypeName.equals(tmpInTypeName)){
				result = tmpBoundElementName;
				break;
			}
			pullArrayToQueue(queue, tmpBoundElementName);
		}
		if(UtilTools.isNull(result)){
			return tmpElementName;
		}else{
			return result;
		}
	}
	/**
	 * Add all elements bound to elementName to the queue
	 * @param queue
	 * @param elementName
	 * @throws Exception
	 */
	private void pullArrayToQueue(Queue<String> queue, String elementName)throws Exception{
		if(queue == null){
			return;
		}
		if(UtilTools.isNull(elementName)){
			return;
		}
		// The lookup is by substitute, so this queues the elements that point to elementName.
		List<String> felements = this.getElementNameForIndicateSubtite(elementName);
		if(felements == null){
			return;
		}
		int mSize = felements.size();
		for(int ii = 0;ii<mSize;ii++){
			queue.add(felements.get(ii));
		}
	}
	/**
	 * Get the names of all elements whose substitute is substituteName
	 * @param substituteName
	 * @return
	 * @throws Exception
	 */
	public List<String> getElementNameForIndicateSubtite(String substituteName) throws Exception{
		List<String> result = new ArrayList<String>();
		if(UtilTools.isNull(substituteName)){
			return result;
		}
		String tmpSubstituteName = UtilTools.getTrim(substituteName);
		if(BindMap == null){
			return result;
		}
		String tmpSubstitute = "";
		int mSize = BindMap.size();
		BindMapClass bind = null;
		for(int ii = 0;ii<mSize;ii++){
			bind = BindMap.get(ii);
			if(bind == null){
				continue;
			}
			// Entries that are null are skipped, and names are compared trimmed and
			// case-sensitively.
			tmpSubstitute = UtilTools.getTrim(bind.getSubstitute());
			if(tmpSubstitute.equals(tmpSubstituteName)){
				result.add(UtilTools.getTrim(bind.getElement()));
			}
		}
		return result;
	}

	/**
	 * Subclasses register their bindings here; nothing in this class calls it.
	 */
	public abstract void loadBind();
}
