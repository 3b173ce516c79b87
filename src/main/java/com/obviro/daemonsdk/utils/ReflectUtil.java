package com.obviro.daemonsdk.utils;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectUtil {

    /**
     * 通过反射获得 field中的属性值
     */
    public static Object getValue(Object receiver, String fieldName) throws IllegalAccessException, NoSuchFieldException {
        Field field = getField(receiver.getClass(), fieldName);
        field.setAccessible(true);
        return field.get(receiver);
    }

    /**
     * 递归取得当前类及其父类中的field.
     */
    public static Field getField(Class<?> tempClass, String fieldName) throws NoSuchFieldException {

        if (tempClass == null) {
            throw new NoSuchFieldException("Error field !");
        }

        try {
            return tempClass.getDeclaredField(fieldName);
        } catch (NoSuchFieldException e) {
            // 如果没有找到, 向父类中继续寻找
            return getField(tempClass.getSuperclass(), fieldName);
        }

    }

    /**
     * 递归取得 method, 方法不存在, 会抛出 {@link NoSuchMethodException}
     */
    public static Method getMethod(Object object, String methodName, Class<?>[] parameterTypes)
            throws NoSuchMethodException {

        Method method = getMethod(object.getClass(), methodName, parameterTypes);
        method.setAccessible(true);
        return method;
    }

    /**
     * 递归取得当前类及父类中的 method
     */
    private static Method getMethod(Class<?> tempClass, String methodName, Class<?>[] parameterTypes)
            throws NoSuchMethodException {

        if (tempClass == null) {
            throw new NoSuchMethodException("Error method !");
        }

        try {
            return tempClass.getDeclaredMethod(methodName, parameterTypes);
        } catch (NoSuchMethodException e) {
            // 如果没有找到, 向父类中继续寻找
            return getMethod(tempClass.getSuperclass(), methodName, parameterTypes);
        }
    }

    /**
     * 通过method方法的名字，来 执行。
     *
     * @param receiver 持有 该方法的 实例
     * @param methodName the name of the method
     * @param arg 该方法执行时的参数
     * @return 返回的值
     */
    public static Object invokeMethod(Object receiver, String methodName, Object arg)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {

        return invokeMethod(receiver, methodName, new Object[]{arg});
    }

    /**
     * @param receiver 持有该方法的 实例
     * @param methodName the name of the method
     * @param args 该方法执行时的参数
     * @return 返回的值
     */
    public static Object invokeMethod(Object receiver, String methodName, Object... args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {

        Class<?>[] parameterTypes = null;
        // 准备类型
        if (args != null) {
            parameterTypes = new Class<?>[args.length];
            for (int i = 0; i < args.length; i++) {
                if (args[i] != null) {
                    parameterTypes[i] = args[i].getClass();
                }
            }
        }
        Method method = getMethod(receiver, methodName, parameterTypes);
        return method.invoke(receiver, args);
    }
}
