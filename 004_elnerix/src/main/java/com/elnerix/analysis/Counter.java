/*
 * Holds an integer count that starts at zero and can be reset, read, printed, incremented or
 * decremented, without going below zero.
 */
package com.elnerix.analysis;

public class Counter
{
    private int count;
    public Counter()
    {
        count=0;
    }
    public void resetCount()
    {
        count=0;
    }
    public int getCount()
    {
        return count;
    }
    public void showCount()
    {
        System.out.println("Count: "+count);
    }
    public void increaseCount()
    {
        ++count;
    }
    public void decreaseCount()
    {
        int temp=count;
        --temp;
        // At zero the count stays put and a message is printed instead of going negative.
        if(temp >=0)
            --count;
        else
            System.out.println("Cannot perform operation");
    }
}
