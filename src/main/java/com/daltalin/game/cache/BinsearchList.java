/*
 * Keeps a list ordered by a caller-supplied comparator, and inserts and finds by halving the range
 * until it is small, then scanning it. find needs both comparator equality and the same object
 * reference. getSubList and remove(int,int) take elements out and return them, and pop removes by
 * index. These methods lock one private object; the inherited ArrayList methods do not.
 */
package com.daltalin.game.cache;

import java.util.ArrayList;

/**
 * 描述： 二分法查找的list
 */
public class BinsearchList<E> extends ArrayList<E> {

    private static final long serialVersionUID = -5795499390416580577L;
    /**
     * Shared lock for insert, find, range removal and pop; recursive calls re-enter it on the same
     * thread.
     */
    private Object lock = new Object();

    // 定义一个接口
    public interface ICompair<E> {
        public int compair(E o1, E o2);
    }

    public BinsearchList(int capacity, ICompair<E> icompair) {
        super(capacity);//超类的构造方法
        this.compair = icompair;//元素的比较器
    }

    private ICompair<E> compair = null;

    public int insert(E object) {
        return insert(0, this.size(), object);
    }

    //取出e之后的所有元素
    public ArrayList<E> getSubList(E e) {
        // Returns null when e is null, absent or last. Otherwise every element after e is removed
        // and returned in list order, since each is taken from the end and put at the front.
        ArrayList<E> retval = null;//取出的元素
        if (e != null) {
            synchronized (lock) {//通过获得信号量id 的机制实现线程间的互斥
                final int all = this.size();
                int start = this.find(0, all, e);
                if (start != -1 && start != all - 1) {//存在且不是最后一个元素
                    retval = new ArrayList<E>(all - start);
                    for (int i = all - 1; i > start; i--) {
                        retval.add(0, this.remove(i));//移除所有在start之后的元素
                    }
                }
            }
        }
        return retval;
    }

    public ArrayList<E> remove(int fromindex, int toindex) {
        synchronized (lock) {
            ArrayList<E> retval = new ArrayList<E>();
            // Copies the range before removeRange clears it; fromindex is inclusive and toindex
            // exclusive.
            retval.addAll(this.subList(fromindex, toindex));
            this.removeRange(fromindex, toindex);
            return retval;
        }
    }

    /**
     * Places request within [start, end) and returns its index; "<= 0" sends ties to the left.
     * Example: in [1,3,5,7], inserting 4 checks 1, then 7, then the middle 5 and goes left to
     * [0,3); the middle 3 sends it right to [2,3), and it lands at index 2, giving [1,3,4,5,7].
     */
    public int insert(int start, int end, E request) {
        synchronized (lock) {
            int retval = start;
            int len = end - start;
            if (len == 0) {
                //如果范围为空，则将request存入list
                this.add(start, request);
            } else {
                //不相同 start对应的值
                E e1 = this.get(start);
                //compair 和e1作比较，如果小于相等则插入在start位置
                if (compair.compair(request, e1) <= 0) {
                    //将request存到list里面
                    this.add(start, request);
                } else {
                    //对应end的值
                    e1 = this.get(end - 1);
                    //如果request比结尾的数大，则插到尾部
                    if (compair.compair(request, e1) > 0) {
                        this.add(end, request);
                        retval = end;
                    } else {
                        // Small ranges are scanned; if the very same object is met, its index is
                        // returned without adding it again.
                        if (len < 3) {
                            //轮询list 存到列表里
                            for (int i = start; i < end; i++) {
                                e1 = this.get(i);
                                //如果e1在循环过程中 == request
                                if (e1 == request) {
                                    //返回索引
                                    retval = i;
                                    return retval;
                                }
                                if (compair.compair(request, e1) <= 0) {
                                    this.add(i, request);
                                    retval = i;
                                    return retval;
                                }
                            }
                            //循环退出时，通过的索引没找到，则插入到数组最后
                            this.add(end, request);
                            retval = end;
                        } else {
                            //取中间索引
                            int index = (start + end) / 2;
                            e1 = this.get(index);
                            if (compair.compair(request, e1) <= 0) {
                                //小于等于中间值，则在前半部分插入
                                retval = this.insert(start, index + 1, request);
                            } else {
                                //大于中间值，则在后半部分插入
                                retval = this.insert(index + 1, end, request);
                            }
                        }
                    }
                }
            }
            return retval;
        }
    }

    public int find(E key) {
        //传入键值，返回索引
        return find(0, this.size(), key);
    }

    /**
     * Returns -1 when absent; equal but distinct objects are not matched.
     */
    public int find(int start, int end, E request) {
        synchronized (lock) {
            int retval = -1;
            if (end - start < 4) {
                for (int i = start; i < end; i++) {
                    //取Key中的值
                    E e1 = this.get(i);
                    //比较request和key中的值
                    if (compair.compair(request, e1) == 0 && e1 == request) {
                        retval = i;
                        break;
                    }
                }
            } else {
                int index = (start + end) / 2;
                E e1 = this.get(index);
                // When request equals the middle element, copies may sit on both sides, so the
                // left half is searched first and the right only if the left gave -1.
                if (compair.compair(request, e1) <= 0) {
                    retval = this.find(start, index + 1, request);
                }
                if (retval == -1 && compair.compair(request, e1) >= 0) {
                    retval = this.find(index + 1, end, request);
                }
            }
            return retval;
        }
    }

    public E pop() {
        return this.pop(0);
    }

    public E pop(int index) {
        synchronized (lock) {
            E retval = null;
            // An index past the end gives null instead of an exception.
            if (this.size() > index) {
                retval = this.remove(index);
            }
            return retval;
        }
    }
}
