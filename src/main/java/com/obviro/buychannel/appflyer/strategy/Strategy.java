package com.obviro.buychannel.appflyer.strategy;

import com.obviro.buychannel.bean.UserTypeInfo;

/**
 * A link of a chain of responsibility: parseData answers a second user type or hands the data to
 * the successor.
 */
public abstract class Strategy<T> {

    private Strategy<T> mSuccessor;

    public void setSuccessor(Strategy<T> successor) {
        mSuccessor = successor;
    }

    public Strategy<T> getSuccessor() {
        return mSuccessor;
    }

    public abstract UserTypeInfo.SecondUserType parseData(T data);
}
