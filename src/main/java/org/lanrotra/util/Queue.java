/*
 * First-in, first-out queue backed by an ArrayList: inqueue appends at the end and popup takes
 * from the front. Null elements are never stored, so a null from popup means the queue was empty.
 */
package org.lanrotra.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 队列的实现方法集合
 * 
 *
 */
public class Queue<E> {

	/*
	 * 队列的存储列表
	 */
	private List<E> queue = new ArrayList<E>();
	
	/**
	 * 添加数据
	 * 
	 * @param element
	 */
	public void inqueue(E element){
		if(element==null){
			return;
		}
		// Recreates the list if it is missing before adding.
		if(queue==null){
			queue = new ArrayList<E>();
		}
		queue.add(element);
	}
	
	/**
	 * 弹出数据
	 * @return
	 */
	public E popup(){
		if(isEmpty()){
			return null;
		}else{
			// Removing index 0 shifts every remaining element down, so cost grows with queue
			// length.
			return queue.remove(0);
		}
	}
	
	/**
	 * 判断该队列是否为空（无数据）
	 * @return
	 */
	public boolean isEmpty(){
		if(queue==null){
			return true;
		}
		if(queue.size() == 0){
			return true;
		}
		return false;
	}
	
	/**
	 * 清空队列存储列表
	 */
	public void clear(){
		if(queue==null){
			queue = new ArrayList<E>();
		}
		queue.clear();
	}
	
	/**
	 * 获取队列的大小
	 * @return
	 */
	public int size(){
		if(queue==null){
			return 0;
		}
		return queue.size();
	}
}
