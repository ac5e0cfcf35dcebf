/*
 * Wraps a target in a Spring AOP proxy exposing the given interface, registering the advice as an
 * aspect when its class carries @Aspect, otherwise as plain advice.
 */
package com.gitee.bravavex.quickstart.spring.aop;

import org.aopalliance.aop.Advice;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.aop.aspectj.annotation.AspectJProxyFactory;

public class Proxy {

    public static <T> T getProxy(T target, Class<T> type, Advice advice) {
        AspectJProxyFactory factory = new AspectJProxyFactory(target);
        factory.addInterface(type);
        // The annotation check decides which registration path the factory accepts.
        if (advice.getClass().isAnnotationPresent(Aspect.class)) {
            factory.addAspect(advice);
        } else {
            factory.addAdvice(advice);
        }
        return factory.getProxy();
    }
}
