package unnamed;

/**
 * 对数据进行变换。
 */
public interface NodeTransform {

    /**
     * 对可转换数据进行转换，并返回转换后的数据。
     *
     * @param transformerData 当前阶段的数据
     * @return 转换后的数据
     */
    Transformable transform(Transformable transformerData);
}
