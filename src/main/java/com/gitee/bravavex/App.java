/*
 * Builds an interface-typed object by passing an anonymous Hello, the Hello interface and a method
 * interceptor to Proxy.getProxy, then prints that object; two nested advice classes sit beside it.
 */
package com.gitee.bravavex;

import com.gitee.bravavex.quickstart.spring.aop.Proxy;

import java.lang.reflect.Method;

import org.aopalliance.aop.Advice;
import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.springframework.aop.AfterReturningAdvice;

public class App {

    public static void main(String[] args) {

        Hello hello = Proxy.getProxy(new Hello() {
            @Override
            public void hello(String message) {
                System.out.println("HELLO WORLD!!!");
            }
        }, Hello.class, new MethodInterceptor() {
            @Override
            public Object invoke(MethodInvocation invocation) {
                // Printing comes before proceed, so this output precedes whatever the target
                // method prints.
                System.out.println("BEFORE");

                try {
                    return invocation.proceed();
                } catch (Throwable throwable) {
                    // proceed declares Throwable, which invoke cannot rethrow here, so it is
                    // wrapped in an unchecked exception.
                    throw new RuntimeException(throwable);
                }
            }
        });

        System.out.println(hello);



    }

    public interface Hello {
        void hello(String message);
    }

    @Aspect
    public static class Test implements Advice {
        /**
         * The pointcut matches execution of any method in any type under packages beginning with
         * com.
         */
        @Before("execution(* com..*.*(..))")
        public void test(){
            System.out.println("test");
        }
    }

    public static class TestBefore implements AfterReturningAdvice {

        @Override
        public void afterReturning(Object returnValue, Method method, Object[] args, Object target) throws Throwable {
            System.out.println("返回值是：" + returnValue);
        }
    }

}
