/*
 * Last-in, first-out stack backed by an ArrayList: push appends and popup removes the last
 * element. Null pushes are ignored, so a null from popup means the stack was empty.
 */
package org.lanrotra.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 堆栈的实现方法集合
 * 
 *
 */
public class Stack<E> {

	/*
	 * 堆栈的存储列表
	 */
	private List<E> stacks = new ArrayList<E>();
	
	/**
	 * 添加数据
	 * 
	 * @param element
	 */
	public void push(E element){
		if(element==null){
			return;
		}
		if(stacks==null){
			stacks = new ArrayList<E>();
		}
		stacks.add(element);
	}
	
	/**
	 * 弹出数据
	 * @return
	 */
	public E popup(){
		if(isEmpty()){
			return null;
		}else{
			// Taking the last index avoids shifting other elements.
			return stacks.remove(stacks.size()-1);
		}
	}
	
	/**
	 * 判断该堆栈是否为空（无数据）
	 * @return
	 */
	public boolean isEmpty(){
		if(stacks==null){
			return true;
		}
		if(stacks.size() == 0){
			return true;
		}
		return false;
	}
	
	/**
	 * 清空堆栈存储列表
	 */
	public void clear(){
		if(stacks==null){
			stacks = new ArrayList<E>();
		}
		stacks.clear();
	}
}
